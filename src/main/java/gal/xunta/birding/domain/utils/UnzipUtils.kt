package gal.xunta.birding.domain.utils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

/**
 * Extracts a zip file to a particular location.
 *
 */
@Suppress("NestedBlockDepth")
object UnzipUtils {
    private const val BUFFER_SIZE = 4096

    @Suppress("BlockingMethodInNonBlockingContext", "NestedBlockDepth")
    @Throws(IOException::class)
    fun unzip(zipFilePath: File, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdir()
        }
        // The trailing separator stops a sibling such as "dest2" from passing the prefix test
        // meant for "dest".
        val destCanonical = destDir.canonicalPath + File.separator

        ZipFile(zipFilePath).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                zip.getInputStream(entry).use { input ->
                    val filePath = destDirectory + File.separator + entry.name
                    // skip entries that would end up outside the destination directory
                    if (!File(filePath).canonicalPath.startsWith(destCanonical)) return@use
                    // Folders are made with their parents, as the archive need not list them.
                    if (!entry.isDirectory) {
                        // if the entry is a file, extract it
                        File(filePath).parentFile?.mkdirs()
                        extractFile(input, filePath)
                    } else {
                        // if the entry is a directory, make the directory
                        File(filePath).mkdirs()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun extractFile(inputStream: InputStream, destFilePath: String) {
        // An existing file at this path is overwritten. The stream is closed even if a read or
        // write throws.
        BufferedOutputStream(FileOutputStream(destFilePath)).use { bos ->
            val bytesIn = ByteArray(BUFFER_SIZE)
            var read: Int = 0
            while (inputStream.read(bytesIn).also { read = it } != -1) {
                bos.write(bytesIn, 0, read)
            }
        }
    }
}
