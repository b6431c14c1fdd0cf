/*
 * Displays sightings in a RecyclerView with one data-bound row each, formatting the date as a
 * two-digit day, a three-letter month name and the year. The list is held by a
 * BasicDiffUtilProperty delegate, so assigning sightings triggers a diff that notifies this
 * adapter of only the changed rows.
 */
package gal.xunta.birding.ui.sightings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import gal.xunta.birding.databinding.RowSightingsBinding
import gal.xunta.birding.domain.Sighting
import gal.xunta.birding.domain.utils.getShortMonthName

import java.util.Calendar

class SightingsRecyclerAdapter : RecyclerView.Adapter<SightingsRecyclerAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowSightingsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Starts empty; getItemCount and onBindViewHolder read this same list, so a new list must be
     * assigned for the diff to run.
     */
    var sightings by BasicDiffUtilProperty(emptyList(), this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowSightingsBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = sightings.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = sightings[position]
        holder.binding.position = position
        holder.binding.item = model
        val date = model.date
        // A null date clears binding.date, so a recycled row does not keep the previous row's date.
        holder.binding.date = null
        if (date != null) {
            // The date is read as epoch milliseconds in the device's default time zone.
            val calendar = Calendar.getInstance().apply { timeInMillis = date }
            // Two-digit day of month
            val day = if(calendar.get(Calendar.DAY_OF_MONTH) > 9){
                calendar.get(Calendar.DAY_OF_MONTH).toString()
            } else { "0" + calendar.get(Calendar.DAY_OF_MONTH) }

            // Calendar.MONTH is zero-based and is passed unchanged to getShortMonthName;
            // substring(0, 3) throws if the returned name has fewer than three characters.
            holder.binding.date = day +
                " " + getShortMonthName(calendar.get(Calendar.MONTH), holder.binding.root.context).substring(0, 3) +
                " " + calendar.get(Calendar.YEAR)
        }
    }
}
