/*
 * Suspends while the file repository downloads a url and returns its result as a path string.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.FileRepository

class DownloadFile(private val fileRepository: FileRepository) {

    suspend operator fun invoke(url: String): String = fileRepository.downloadFile(url)
}
