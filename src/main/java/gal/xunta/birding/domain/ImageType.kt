/*
 * Lists three image categories: body, bird and route images.
 */
package gal.xunta.birding.domain

enum class ImageType{
    Body,
    Bird,
    Route
}
