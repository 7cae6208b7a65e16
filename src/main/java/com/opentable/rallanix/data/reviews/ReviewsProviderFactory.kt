/*
 * getInstance returns the same injected repository whatever rid it is given.
 */
package com.opentable.rallanix.data.reviews

class ReviewsProviderFactory(private val reviewsRepository: ReviewsRepository) {
    fun getInstance(rid: Long): ReviewsProvider {
        return reviewsRepository
    }
}
