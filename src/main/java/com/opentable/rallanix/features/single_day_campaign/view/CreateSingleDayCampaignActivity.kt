/*
 * Hosts a Compose screen driven by CreateCampaignViewModel. It draws content only while the view
 * model's state holds a CampaignSummary, builds the title and description from string resources,
 * and hands CampaignScreens lambdas that either call back into the view model or close the
 * activity. Loading comes from loadingState and counts as false until a value arrives.
 */
package com.opentable.rallanix.features.single_day_campaign.view

import campaignui.CampaignScreens

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

import com.opentable.rallanix.R
import com.opentable.rallanix.features.single_day_campaign.viewmodel.CreateCampaignViewModel

import campaignstate.CampaignSummary

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateSingleDayCampaignActivity : ComponentActivity() {

    /**
     * The viewModels() delegate scopes the instance to this activity, so the view model and its
     * subscriptions survive configuration changes.
     */
    val viewModel: CreateCampaignViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null for Idle or any other non-summary value, so the screen stays
        // blank until a summary is posted.
        setContent {
            (viewModel.state.observeAsState().value as? CampaignSummary)?.let { campaignSummary ->
                StartCampaignContent(campaignSummary)
            }
        }
    }

    @Composable
    fun StartCampaignContent(campaignSummary: CampaignSummary) {
        val title = getString(
            R.string.start_campaign_title,
            campaignSummary.campaignName
        )
        // percentAchieved and percentOffDate fill the description's format arguments in that
        // order.
        val description = getString(
            R.string.start_campaign_description,
            campaignSummary.percentAchieved,
            campaignSummary.percentOffDate
        )
        // CampaignScreens takes these arguments by position, so their order matters. The second
        // and third actions both close the activity, and the last argument is passed as null.
        CampaignScreens(
            title,
            description,
            { viewModel.finishCampaign() },
            { finish() },
            { finish() },
            { viewModel.loadRestaurantData() },
            viewModel.loadingState.observeAsState().value ?: false,
            null
        )
    }
}
