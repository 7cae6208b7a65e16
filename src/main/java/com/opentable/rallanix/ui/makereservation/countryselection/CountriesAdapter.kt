/*
 * Shows phone countries in a RecyclerView, one row per country with a flag and a "name code"
 * label, and reports a tapped row through the callback given at construction. Data arrives only
 * through submitList, which replaces the whole list. As a SectionIndexer, getSections opens one
 * section for each new first character of a header and records where each section starts, and
 * getPositionForSection reads those recorded starts.
 */
package com.opentable.rallanix.ui.makereservation.countryselection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.databinding.CountryRowLayoutBinding

class CountriesAdapter(
    private val onPhoneCountryClicked: (PhoneCountry) -> Unit
) : RecyclerView.Adapter<CountriesAdapter.CountryViewHolder>(), SectionIndexer {

    inner class CountryViewHolder(
        private val binding: CountryRowLayoutBinding,
        private val onPhoneCountryClicked: (PhoneCountry) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(country: PhoneCountry) {
            // The flag drawable is found by name, so country code US gives flag_icon_us;
            // getIdentifier returns 0 when no such drawable exists.
            val imgId = binding.root.context.resources?.getIdentifier(
                "flag_icon_${country.countryCode.lowercase()}", "drawable", binding.root.context.packageName
            )
            imgId?.let { binding.flagIcon.setImageResource(it) }
            binding.txtTitle.text = "${country.name} ${country.phoneCode}"
            binding.root.setOnClickListener {
                onPhoneCountryClicked(country)
            }
        }
    }

    private val countriesList: ArrayList<PhoneCountry> = arrayListOf()


    /**
     * Start index of each section, in the order getSections returns them; it is rebuilt on every
     * getSections call.
     */
    private var mSectionPositions: MutableList<Int> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = CountryRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding, onPhoneCountryClicked)
    }

    override fun getItemCount(): Int {
        return countriesList.size
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(countriesList[position])
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Valid only after getSections has filled the start positions; an index beyond the section
        // count throws.
        return mSectionPositions[sectionIndex]
    }

    override fun getSections(): Array<String> {
        val sections: MutableList<String> = mutableListOf()
        mSectionPositions.clear()
        val size: Int = countriesList.size
        for (i in 0 until size) {
            val country = countriesList[i]
            // Headers must be non-empty; headers #, #, A give section # at 0 and section A at 2.
            val section = country.header[0].toString()
            if (!sections.contains(section)) {
                sections.add(section)
                mSectionPositions.add(i)
            }
        }
        return sections.toTypedArray()
    }

    fun submitList(countriesList: List<PhoneCountry>) {
        this.countriesList.clear()
        this.countriesList.addAll(countriesList)
        notifyDataSetChanged()
    }
}
