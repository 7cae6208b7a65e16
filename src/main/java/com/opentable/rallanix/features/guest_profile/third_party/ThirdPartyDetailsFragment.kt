/*
 * Shows a guest's third-party integration sections in a list, driven by UI states from an injected
 * view model. The arguments from newInstance become ThirdPartyDetailsParams. Those params, the
 * application's core component and the parent fragment's component go into a generated Dagger
 * factory, which injects the view model and the adapter. Once the view exists, each emitted state
 * switches the root, error and list views, and a success state pushes its sections into the
 * adapter.
 */
package com.opentable.rallanix.features.guest_profile.third_party

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.features.guest_profile.third_party.databinding.ThirdPartyDetailsFragmentBinding
import com.opentable.rallanix.features.guest_profile.third_party.di.DaggerThirdPartyDetailsComponent
import com.opentable.rallanix.features.guest_profile.third_party.di.ParentComponentProvider
import com.opentable.rallanix.features.guest_profile.third_party.integrations.IntegrationsAdapter
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.mvvm.ViewBindingFragment
import javax.inject.Inject

class ThirdPartyDetailsFragment : ViewBindingFragment<ThirdPartyDetailsFragmentBinding>() {

    companion object {
        /**
         * Bundle keys that newInstance writes and onInject reads back.
         */
        const val EXTRA_RID = "rid"
        const val EXTRA_GUEST_ID = "guest_id"

        /**
         * Create instances here instead of with the no-argument constructor, so the rid and guest
         * id are kept in the arguments bundle when the system re-creates the fragment.
         */
        @JvmStatic
        fun newInstance(rid: Long, guestId: String) =
            ThirdPartyDetailsFragment().apply {
                arguments = bundleOf(
                    EXTRA_RID to rid,
                    EXTRA_GUEST_ID to guestId,
                )
            }
    }

    /**
     * Both fields are set only by the inject call in onInject; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModel: ThirdPartyDetailsViewModel

    @Inject
    internal lateinit var integrationsAdapter: IntegrationsAdapter

    override fun onInflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ThirdPartyDetailsFragmentBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return ThirdPartyDetailsFragmentBinding.inflate(inflater, container, false)
    }

    override fun onInject() {
        // When the arguments are missing, the values fall back to 0 and an empty string instead of
        // throwing.
        val rid: Long = arguments?.getLong(EXTRA_RID) ?: 0L
        val guestId: String = arguments?.getString(EXTRA_GUEST_ID) ?: ""

        val params = ThirdPartyDetailsParams(rid, guestId)

        val factory = DaggerThirdPartyDetailsComponent.factory()
        // The Application must implement CoreComponentProvider, and this fragment must be hosted
        // in a parent fragment that implements ParentComponentProvider; otherwise these casts or
        // requireParentFragment throw.
        val coreComponent = (requireActivity().application as CoreComponentProvider).coreComponent()
        val parentComponentProvider = requireParentFragment() as ParentComponentProvider
        // The fragment and the params go to the component's factory along with both parent
        // components, and inject then fills the two @Inject fields.
        factory
            .create(
                coreComponent,
                parentComponentProvider.thirdPartyDetailsParentComponent(),
                this,
                params
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.integrationRecyclerView.adapter = integrationsAdapter
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            RecyclerView.VERTICAL
        )
        // getDrawable can return null, in which case the decoration keeps its default themed
        // divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.integrationRecyclerView.addItemDecoration(
            dividerItemDecoration
        )

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // render calls never reach a stale binding; EmptyState and HiddenState both hide the whole
        // section.
        viewModel.data.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ThirdPartyDetailsUiState.SuccessState -> renderSuccess(uiState)
                is ThirdPartyDetailsUiState.ErrorState -> renderError()
                is ThirdPartyDetailsUiState.HiddenState -> renderHidden()
                is ThirdPartyDetailsUiState.EmptyState -> renderHidden()
            }
        }
    }

    override fun onDestroyView() {
        // The injected adapter outlives the view, so it is detached here to stop it holding onto
        // the destroyed RecyclerView.
        binding.integrationRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun renderHidden() {
        // Only the root is hidden; the child views keep their visibility until the next success or
        // error render resets them.
        binding.viewRoot.visibility = View.GONE
    }

    private fun renderSuccess(uiState: ThirdPartyDetailsUiState.SuccessState) {
        binding.viewRoot.visibility = View.VISIBLE
        binding.errorLayout.root.visibility = View.GONE
        binding.integrationRecyclerView.visibility = View.VISIBLE
        // Setting the root, the error layout and the list here means a success after an error or
        // hidden state fully restores the list.
        integrationsAdapter.update(uiState.data)
    }

    private fun renderError() {
        binding.viewRoot.visibility = View.VISIBLE
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.errorLayout.errorTextview.setText(R.string.server_error_message)
        binding.integrationRecyclerView.visibility = View.GONE
    }

}
