/*
 * Shows a list of AppInfo rows. updateItems replaces the whole list and invalidates every row, and
 * each bound row gets a listener that reports the row view and its app.
 */
package app.recommendation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.AppInfo
import com.melralor.gps.area.calculator.R

/** The recommended apps (recommendation_item rows); a tap hands the row and its app to [clickListener]. */
class RecommendationAdapter : RecyclerView.Adapter<RecommendationAdapter.Holder>() {
    private val items = ArrayList<AppInfo>()
    var clickListener: ((View, AppInfo) -> Any?)? = null

    fun updateItems(apps: List<AppInfo>) {
        items.clear()
        items.addAll(apps)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.recommendation_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Rating shows as a star with one decimal, for example 4.57 becomes "★ 4.6" in an English
        // locale, or stays empty when the app has none.
        val app = items[position]
        (holder.itemView.findViewById<View>(R.id.recommendation_name) as TextView).text = app.name
        (holder.itemView.findViewById<View>(R.id.recommendation_description) as TextView).text = app.description
        (holder.itemView.findViewById<View>(R.id.recommendation_rating) as TextView).text = app.rating?.let { "★ %.1f".format(it) } ?: ""
        // clickListener is read on each tap, so a listener set after binding still gets clicks;
        // null ignores the tap.
        holder.itemView.setOnClickListener { clickListener?.invoke(it, app) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
