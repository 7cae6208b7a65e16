/*
 * Shows a guest's notes by switching between a progress view, a notes panel and an error image
 * based on the view model's uiState. On view creation it starts observing uiState, then reads the
 * guest id and reservation id from the arguments. It sets uiState to loading and takes the notes
 * from the cache, or else from the API, storing the API result in the cache. The result, the
 * error, or null for an empty result is written back to uiState on the main scheduler. bindNotes
 * then hides each row that has no value.
 */
package com.opentable.rallanix.features.venga_notes.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import api.VengaNotesApi
import cache.VengaNotesCache
import com.google.android.gms.internal.measurement.O1_2
import databinding.FragmentVengaNotesViewBinding
import filters.FilterParams
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy
import model.VengaNote

class VengaNotesFragment : Hilt_VengaNotesFragment<FragmentVengaNotesViewBinding>() {
    private val viewModel by viewModels<VengaNotesViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentVengaNotesViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null value (an empty result) and a Throwable both fall through to the else branch and
        // show the error image.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is VengaNote -> bindNotes(state)
                VengaNotesLoading -> showOnly(binding.progressView)
                else -> showOnly(binding.imgError)
            }
        }

        // With no arguments, or without EXTRA_GUEST_ID, nothing is loaded and the screen keeps
        // whatever uiState already holds; a missing EXTRA_RID reads as 0.
        arguments?.let { safeArgs ->
            val reservationId = safeArgs.getLong("EXTRA_RID")
            safeArgs.getString("EXTRA_GUEST_ID")?.let { guestId ->
                val notesViewModel = viewModel
                // This is set before subscribing so the progress view is showing while the notes
                // load.
                notesViewModel.uiState.value = VengaNotesLoading
                val source = notesViewModel.repository.source as O1_2
                val cached = (source.s as VengaNotesCache).get(guestId)
                // Cached notes are used as they are; otherwise they are fetched and kept in the cache.
                val maybe: Maybe<VengaNote> = if (cached != null) {
                    Maybe.just(cached)
                } else {
                    ((source.f as FilterParams).api as VengaNotesApi).getVengaNotes(reservationId, guestId)
                        .map { it.toVengaNote() }
                        .doOnSuccess { (source.s as VengaNotesCache).put(guestId, it) }
                        .doOnComplete { (source.s as VengaNotesCache).remove(guestId) }
                }
                val schedulers = notesViewModel.rxSchedulers
                // The disposable is added to the view model's compositeDisposable rather than the
                // fragment's, and the callbacks write to uiState on the main scheduler.
                val disposable = maybe
                    .subscribeOn(schedulers.io)
                    .observeOn(schedulers.main)
                    .subscribeBy(
                        onError = { notesViewModel.uiState.value = it },
                        onComplete = { notesViewModel.uiState.value = null },
                        onSuccess = { notesViewModel.uiState.value = it }
                    )
                notesViewModel.compositeDisposable.add(disposable)
            }
        }
    }

    /**
     * Text, last visit and visit count only need to be non-null to show, while average spend and
     * rating must also be non-blank and ordered items must be non-empty. The text of notes, spend,
     * rating and items is set even when its row is hidden.
     */
    fun bindNotes(notes: VengaNote) {
        showOnly(binding.vengaNotesInfo)
        with(binding) {
            txtNotes.visibility = when {
                notes.text != null -> View.VISIBLE
                else -> View.GONE
            }
            txtNotes.text = notes.text

            avgSpend.visibility = when {
                notes.averageSpend.isNullOrBlank().not() -> View.VISIBLE
                else -> View.GONE
            }
            txtAvgSpend.text = notes.averageSpend

            recentVisit.visibility = when {
                notes.lastVisited != null -> View.VISIBLE
                else -> View.GONE
            }

            notes.lastVisited?.let { localDateTime ->
                txtRecentVisit.text = localDateTime.format(recentVisitFormatter)
            }

            visitsLastYear.visibility = when {
                notes.visits != null -> View.VISIBLE
                else -> View.GONE
            }
            notes.visits?.let { txtVisitsLastYear.text = it.toInt().toString() }

            avgRating.visibility = when {
                notes.rating.isNullOrBlank().not() -> View.VISIBLE
                else -> View.GONE
            }
            txtAvgRating.text = notes.rating

            mostOrderedItems.visibility = when {
                notes.mostOrderedItems.isNullOrEmpty().not() -> View.VISIBLE
                else -> View.GONE
            }
            // joinToString uses ", " as its separator, so the items Steak and Wine show as "Steak,
            // Wine".
            txtMostOrderedItems.text = notes.mostOrderedItems.joinToString()
        }
    }

    /**
     * Views are compared by reference, so passing a view other than these three hides all of them.
     */
    fun showOnly(visibleView: View) {
        with(binding) {
            progressView.isVisible = progressView == visibleView
            vengaNotesInfo.isVisible = vengaNotesInfo == visibleView
            imgError.isVisible = imgError == visibleView
        }
    }
}
