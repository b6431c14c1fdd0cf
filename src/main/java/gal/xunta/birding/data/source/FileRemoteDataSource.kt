/*
 * Declares the steps for getting a file onto disk: fetch a URL as a raw Retrofit response, write a
 * possibly null body to a path (the File result is nullable), unzip it, and test existence.
 */
package gal.xunta.birding.data.source

import java.io.File

import okhttp3.ResponseBody

import retrofit2.Response

interface FileRemoteDataSource {

    suspend fun downloadFile(url: String): Response<ResponseBody>
    suspend fun saveFile(body: ResponseBody?, path: String): File?
    suspend fun unzipFile(file: File, path: String): Boolean
    fun checkFileExist(file: File): Boolean
}
