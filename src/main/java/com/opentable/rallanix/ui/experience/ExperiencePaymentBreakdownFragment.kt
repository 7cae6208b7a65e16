/*
 * Shows a vertical list of payment breakdown rows in a RecyclerView. onCreate injects
 * dependencies, onCreateView inflates the layout, and onViewCreated creates the adapter and
 * attaches it. setPaymentBreakDown keeps the latest list and pushes it to the adapter.
 * initRecyclerView replays the kept list whenever a view is created.
 */
package com.opentable.rallanix.ui.experience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.R
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.makereservation.guest.PaymentBreakdownAdapter

class ExperiencePaymentBreakdownFragment : MVPFragment<ExperiencePaymentBreakdownPresenter>(), ExperiencePaymentBreakdownView {

    /**
     * Created only in onViewCreated, so calling setPaymentBreakDown before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentBreakDownAdapter: PaymentBreakdownAdapter
    private var paymentBreakdownRecyclerView: RecyclerView? = null
    /**
     * Kept so that a recreated view gets the last list; it starts empty.
     */
    private var paymentBreakdownList : List<PaymentBreakdownUIModel> = emptyList()

    fun setPaymentBreakDown(paymentBreakdownList: List<PaymentBreakdownUIModel>) {
        this.paymentBreakdownList = paymentBreakdownList
        paymentBreakDownAdapter.setData(paymentBreakdownList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paymentBreakdownRecyclerView = view.findViewById(R.id.rv_payment_breakdown_list)
        paymentBreakDownAdapter = PaymentBreakdownAdapter()

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // If the layout lacks the list id, this block is skipped but the adapter still receives
        // the data.
        paymentBreakdownRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@ExperiencePaymentBreakdownFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = paymentBreakDownAdapter
        }
        paymentBreakDownAdapter.setData(paymentBreakdownList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.fragment_experience_payment_breakdown,
                container,
                false
        )
    }
}
