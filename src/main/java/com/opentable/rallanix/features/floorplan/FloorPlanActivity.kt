/*
 * Hosts the floor plan as a Compose screen inside the app theme. A Scaffold supplies a white top
 * bar titled from R.string.floor_plan_title and the GCColor.Dine background. Its content box
 * applies the scaffold's insets so the screen sits below the bar and is centred.
 */
package com.opentable.rallanix.features.floorplan

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.opentable.rallanix.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FloorPlanActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            RallaNixSignInTheme {
                Scaffold(
                    topBar = {
                        StandardTopBar(text = stringResource(R.string.floor_plan_title), containerColor = Color.White)
                    },
                    containerColor = GCColor.Dine,
                ) { insets ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(insets),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The trailing lambda finishes this activity, so FloorplanScreen closes
                        // the screen by invoking it.
                        FloorplanScreen {
                            finish()
                        }
                    }
                }
            }
        }
    }
}
