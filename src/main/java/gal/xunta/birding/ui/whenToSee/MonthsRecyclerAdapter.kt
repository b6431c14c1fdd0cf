/*
 * Adapter for a fixed row of twelve month cards that highlights one selected index and reports
 * taps through the constructor callback. A tap stores the position, calls the callback, then
 * rebinds every row so the previous highlight is repainted in the normal colour.
 */
package gal.xunta.birding.ui.whenToSee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.R
import gal.xunta.birding.databinding.ItemMonthBinding
import gal.xunta.birding.domain.utils.getShortMonthName

class MonthsRecyclerAdapter(
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<MonthsRecyclerAdapter.ViewHolder>() {

    /**
     * Zero-based position of the highlighted card, so the first card is highlighted until another
     * value is set.
     */
    var selectedMonth: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            binding.monthText.text = getShortMonthName(position, binding.root.context)
            if (position == selectedMonth) {
                binding.monthCard.setCardBackgroundColor(
                    ContextCompat.getColor(binding.monthCard.context, R.color.selectedMonthColor)
                )
            } else {
                binding.monthCard.setCardBackgroundColor(
                    ContextCompat.getColor(binding.monthCard.context, R.color.toolbarColorPrimary)
                )
            }
            // The position is captured at bind time, which holds because the list never changes
            // size or order. Example: tapping card 3 sets selectedMonth to 3 and calls
            // listener(3), and the full rebind colours only card 3 as selected.
            binding.monthItem.setOnClickListener {
                selectedMonth = position
                listener(position)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = 12

    class ViewHolder(val binding: ItemMonthBinding) : RecyclerView.ViewHolder(binding.root)
}
