/*
 * Passes the file and URL to the file repository's unzip call and returns its Boolean result as
 * is.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.FileRepository
import java.io.File

class UnzipFile(private val fileRepository: FileRepository) {

    suspend operator fun invoke(file: File, url: String): Boolean {
        return fileRepository.unzipFile(file, url)
    }

}
