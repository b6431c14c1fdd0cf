/*
 * Lists Image rows, each showing the image and its title with HTML markup flattened to plain text.
 * A tap on a row reports that row's image to the listener given in the constructor. Replacing
 * images diffs old against new, matching by id and then by equality, and dispatches only the
 * changed positions.
 */
package gal.xunta.birding.ui.zone

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.BirdingApplication
import gal.xunta.birding.databinding.RowImageBinding
import gal.xunta.birding.domain.Image
import kotlin.properties.Delegates

class ImagesAdapter(
    private val listener: (Image) -> Unit
) : RecyclerView.Adapter<ImagesAdapter.ViewHolder>() {

    /**
     * A row keeps its identity when ids match and is rebound only when equality fails, so updating
     * one image's title refreshes just that row.
     */
    var images by Delegates.observable(emptyList<Image>()) { _, oldList, newList ->
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition].id == newList[newItemPosition].id

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition] == newList[newItemPosition]

            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size

        }).dispatchUpdatesTo(this)
    }

    class ViewHolder(
        val binding: RowImageBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowImageBinding.inflate(
            LayoutInflater.from(BirdingApplication.appContext),
            parent,
            false
        ).let(ImagesAdapter::ViewHolder)

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        images[position].let {
            holder.binding.image = it
            // The title is parsed as HTML and reduced to plain text by toString. API 24 and above
            // use the overload that takes a mode flag, and older versions fall back to the
            // deprecated one-argument call; for example, a title containing &amp; is shown as a
            // plain &.
            holder.binding.title = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(
                    it.title,
                    Html.FROM_HTML_MODE_COMPACT
                ).toString()
            else
                @Suppress("DEPRECATION") Html.fromHtml(it.title).toString()

            // A new click listener is set on each bind, replacing the one from the row's previous
            // item, so a recycled row reports the image it now shows.
            holder.itemView.setOnClickListener { _ -> listener.invoke(it) }
        }
    }

}
