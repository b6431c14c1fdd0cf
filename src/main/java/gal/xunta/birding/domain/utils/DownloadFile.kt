/*
 * Declares a class with no constructor parameters, properties or methods.
 */
package gal.xunta.birding.domain.utils

class DownloadFile
