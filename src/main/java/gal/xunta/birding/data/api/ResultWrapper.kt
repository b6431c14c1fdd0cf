package gal.xunta.birding.data.api

import gal.xunta.birding.domain.BirdingError

/**
 * Sealed class to wrap API responses with different result states.
 */
sealed class ResultWrapper<out T> {
    /**
     * Successful API response with data.
     */
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    
    /**
     * Generic error with optional code and error details.
     */
    data class GenericError(
        val code: Int? = null,
        val error: BirdingError? = null
    ) : ResultWrapper<Nothing>()
    
    /**
     * Network error.
     */
    object NetworkError : ResultWrapper<Nothing>()
}
