/*
 * Runs the help screen that shows support contacts, the app version, the restaurant id and a
 * device id. Row taps go to the presenter, which answers through the HelpView methods this
 * fragment implements, such as dialling, opening a URL or filling in text. The binding exists only
 * from onCreateView until onDestroyView, so the presenter's callbacks must arrive within that
 * window.
 */
package com.opentable.rallanix.ui.settings.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.FragmentHelpBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.qa.QAShortcutsActivity
import com.opentable.rallanix.ui.shift.MainActivity
import com.opentable.rallanix.utils.IntentUtils

class HelpFragment : MVPFragment<HelpPresenter>(), HelpView {

    private var _binding: FragmentHelpBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout or after onDestroyView has
     * cleared it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        
        // Passing false for attachToParent leaves the returned root for the fragment manager to
        // attach to the container.
        _binding = FragmentHelpBinding.inflate(inflater, container, false)
        
        // Setup click listeners
        binding.phoneNumberRow.setOnClickListener {
            presenter.phoneClicked()
        }
        
        binding.forumSection.setOnClickListener {
            presenter.supportForumClicked()
        }
        
        binding.visitSiteSection.setOnClickListener {
            presenter.visitSupportSiteClicked()
        }
        
        // Hidden until a restaurant id is set
        binding.tvRid.visibility = View.GONE
        
        debugButton()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the old view tree while it has no
        // view.
        _binding = null
    }

    private fun debugButton() {
    }

    private fun openQaActivity(view: View) {
        startActivity(Intent(context, QAActivity::class.java))
    }

    private fun openQaShortcutsActivity(view: View) {
        startActivity(Intent(context, QAShortcutsActivity::class.java))
    }

    override fun setSupportPhoneNumber(formattedPhoneNumber: String) {
        binding.tvPhoneNumber.text = formattedPhoneNumber
    }

    override fun setVersion(versionName: String) {
        binding.tvVersionLine.text = getString(R.string.app_version, versionName)
    }

    override fun dialPhone(phoneNumber: String) {
        // When the fragment is detached, context is null and the tap does nothing.
        context?.let { context ->
            if (!IntentUtils.launchPhoneDialer(context, phoneNumber)) {
                // Shown only when IntentUtils.launchPhoneDialer returns false.
                Toast.makeText(context, R.string.lockout_no_phone_app, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun setRestaurantId(rid: Long) {
        // Only positive ids are shown; for example, 1234 is formatted into the label and made
        // visible, while 0 or a negative id hides the line.
        if (rid > 0) {
            binding.tvRid.text = getString(R.string.settings_help_rid_label, rid.toString())
            binding.tvRid.visibility = View.VISIBLE
        } else {
            hideRestaurantId()
        }
    }

    override fun hideRestaurantId() {
        binding.tvRid.visibility = View.GONE
    }

    override fun setDeviceId(deviceId: String) {
        // An empty id hides the line rather than showing a blank label.
        if (deviceId.isNotEmpty()) {
            binding.tvDeviceId.text = getString(R.string.settings_help_device_id_label, deviceId)
            binding.tvDeviceId.visibility = View.VISIBLE
        } else {
            hideDeviceId()
        }
    }

    override fun hideDeviceId() {
        binding.tvDeviceId.visibility = View.GONE
    }

    /**
     * The two support layouts exclude each other: true shows the support site row and visit-site
     * section and hides the phone row, divider and forum section, while false does the reverse.
     */
    override fun showNewSupportViews(show: Boolean) {
        binding.supportSiteRow.visibility = if (show) View.VISIBLE else View.GONE
        binding.visitSiteSection.visibility = if (show) View.VISIBLE else View.GONE
        binding.phoneNumberRow.visibility = if (show) View.GONE else View.VISIBLE
        binding.divider.root.visibility = if (show) View.GONE else View.VISIBLE
        binding.forumSection.visibility = if (show) View.GONE else View.VISIBLE
    }
}
