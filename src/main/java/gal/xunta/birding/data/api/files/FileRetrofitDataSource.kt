/*
 * Implements the remote file source: it downloads through the shared BirdingApi service, streams a
 * response body to a path and extracts a zip through UnzipUtils. The methods chain by type:
 * downloadFile's body can go to saveFile, whose File can go to unzipFile. saveFile and unzipFile
 * log failures and report them as null or false rather than throwing.
 */
package gal.xunta.birding.data.api.files

import android.util.Log
import gal.xunta.birding.data.api.BirdingApi
import gal.xunta.birding.data.source.FileRemoteDataSource
import gal.xunta.birding.domain.utils.UnzipUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class FileRetrofitDataSource : FileRemoteDataSource {

    override fun checkFileExist(file: File): Boolean = file.exists()

    override suspend fun downloadFile(url: String): Response<ResponseBody> {
        return BirdingApi.service.downloadFile(url)
    }

    /**
     * Returns null both when body is null and when reading or writing fails; FileOutputStream
     * replaces any existing file at path.
     */
    override suspend fun saveFile(body: ResponseBody?, path: String): File? = withContext(Dispatchers.Default) {
        body?.let {
            var inputStream: InputStream? = null
            try {
                inputStream = it.byteStream()
                FileOutputStream(path).use { outputStream ->
                    val buffer = ByteArray(4096)
                    var read: Int
                    // Copies in 4096-byte chunks until read returns -1; for example, a 10000-byte
                    // body takes reads of 4096, 4096 and 1808 bytes.
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                    outputStream.flush()
                }
                File(path)
            } catch (e: Exception) {
                Log.e("saveFile", e.toString())
                null
            } finally {
                // The input stream is closed outside the catch, so errors on close propagate
                inputStream?.close()
            }
        }
    }

    /**
     * Only IOException is caught here; any other exception from unzip reaches the caller.
     */
    override suspend fun unzipFile(file: File, path: String): Boolean {
        return try {
            UnzipUtils.unzip(file, path)
            true
        } catch (e: IOException) {
            Log.e(FileRetrofitDataSource::class.java.simpleName, "Error unzip $e")
            false
        }
    }
}
