/*
 * Shows one experience and its add-ons, driven by two LiveData streams from
 * ExperienceDetailsViewModel. onCreate connects the add-on list to the injected adapter and
 * subscribes to both streams. The first experience result hides the progress bar and either keeps
 * the experience fields or swaps them for an error view, while add-on results toggle the add-on
 * title, list and error views together.
 */
package com.opentable.guestcenter.features.reservation_details.experience_details

import addon.AddOnAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.opentable.guestcenter.databinding.ActivityReservationExperienceDetailsViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExperienceDetailsDialogActivity :
    BaseActivity<ActivityReservationExperienceDetailsViewBinding>() {

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }

    private val viewModel: ExperienceDetailsViewModel by viewModels()

    @Inject
    lateinit var adapter: AddOnAdapter

    override fun createBinding(inflater: LayoutInflater): ActivityReservationExperienceDetailsViewBinding {
        return ActivityReservationExperienceDetailsViewBinding.inflate(layoutInflater)
    }

    fun hideExperienceFields() {
        binding.experienceName.visibility = View.GONE
        binding.experiencePrice.visibility = View.GONE
        binding.experienceDescription.visibility = View.GONE
    }

    fun setProgressVisible(showProgress: Boolean) {
        binding.progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    /**
     * Observing with the activity as owner delivers results only while it is at least STARTED, and
     * each stream's last stored value is replayed to a recreated activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.experienceAddOnList.adapter = adapter
        binding.experienceAddOnList.layoutManager = LinearLayoutManager(this)

        viewModel.experienceLiveData.observe(this, ::onExperienceDataLoaded)

        viewModel.addOnsLiveData.observe(this, ::handleAddOns)
    }

    /**
     * Sends the toolbar up arrow through the back dispatcher so it does the same as Back;
     * returning true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    fun setExperienceErrorVisible(showError: Boolean) {
        binding.experienceError.visibility = if (showError) View.VISIBLE else View.GONE
    }

    fun setAddOnVisibility(showAddonTitle: Boolean, showAddonList: Boolean) {
        binding.experienceAddOnTitle.visibility = if (showAddonTitle) View.VISIBLE else View.GONE
        binding.experienceAddOnList.visibility = if (showAddonList) View.VISIBLE else View.GONE

    }

    fun setAddOnErrorVisible(showError: Boolean) {
        binding.addOnError.visibility = if (showError) View.VISIBLE else View.GONE
    }

    /**
     * Only Data keeps the experience fields; NoData and Error both hide them and show the error
     * view. Either way the spinner goes away, so it is hidden once any result arrives.
     */
    private fun onExperienceDataLoaded(result: DataResult<Experience>) {
        setProgressVisible(false)
        if (result is DataResult.Data) {
            setExperienceErrorVisible(false)
        } else {
            hideExperienceFields()
            setExperienceErrorVisible(true)
        }
    }

    /**
     * Data shows title and list with no error, Error hides both and shows the error view, and
     * NoData hides all three.
     */
    private fun handleAddOns(result: DataResult<Unit>) {
        val hasAddOns = result is DataResult.Data
        setAddOnVisibility(hasAddOns, hasAddOns)
        setAddOnErrorVisible(result is DataResult.Error)
    }
}
