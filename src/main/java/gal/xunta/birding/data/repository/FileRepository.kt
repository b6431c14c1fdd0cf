package gal.xunta.birding.data.repository

import android.app.Application
import gal.xunta.birding.data.source.FileRemoteDataSource
import okhttp3.ResponseBody
import java.io.File

class FileRepository(
    private val fileRemoteDataSource: FileRemoteDataSource,
    private val app: Application
) {
    private fun checkFileExist(file: File): Boolean {
        return fileRemoteDataSource.checkFileExist(file)
    }

    /**
     * Returns the local path for the file at url, downloading only when no file of that name
     * exists in filesDir yet. The name is everything after the last "/", e.g. "a/b/zone1.kmz"
     * gives "zone1.kmz"; with no "/" the whole url is used.
     */
    suspend fun downloadFile(url: String): String {
        // Get file name from url
        val fileName = url.substring(url.lastIndexOf("/") + 1)

        // Save downloaded file in Path where the application creates files
        val file = File(app.filesDir.absolutePath, fileName)
        var filePath = file.absolutePath

        // If file doesn't exists
        if (!checkFileExist(file)) {
            val responseBody = fileRemoteDataSource.downloadFile(url).body()
            val saveFile = saveFile(responseBody, file.absolutePath)

            // If saving returns null, the expected path is still returned even though the file may
            // not exist.
            filePath = saveFile?.absolutePath ?: file.absolutePath
        }

        return filePath
    }

    private suspend fun saveFile(
        body: ResponseBody?,
        pathWhereYouWantToSaveFile: String
    ): File? {
        return fileRemoteDataSource.saveFile(body, pathWhereYouWantToSaveFile)
    }

    /**
     * Extracts into a folder named after the url's file name without ".kmz", e.g. ".../zone1.kmz"
     * unzips into filesDir/zone1.
     */
    suspend fun unzipFile(file: File, url: String): Boolean {
        // Get file name from url
        val fileName = url.substring(url.lastIndexOf("/") + 1)

        // Strip the extension to get the folder name
        val formatedFileName = fileName.replace(".kmz", "")

        val pathToUnzip = "${app.filesDir.absolutePath}/${formatedFileName}"

        return fileRemoteDataSource.unzipFile(file, pathToUnzip)
    }
}
