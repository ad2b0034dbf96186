package app.recommendation

import Q0.k_2
import Y4.d_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orientation.Navigation
import app.orientation.ScreenFragment
import app.orientation.ScreenKey
import listeners.ItemClickListener
import observers.ViewObserver

class RecommendationFragment : ScreenFragment() {

    override val screenKey: ScreenKey
        get() = Navigation("RecommendationView")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_recommendation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is looked up again later through this.view, so both lookups must resolve to
        // this same recycler and adapter.
        val recyclerView = view.findViewById(R.id.recommendation_recycler) as RecyclerView
        val adapter = RecommendationAdapter()
        // Item heights can change with content, so the recycler must not assume a fixed size.
        recyclerView.setHasFixedSize(false)
        recyclerView.i(k_2(recyclerView.context))
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Attach an observer for the list to the lifecycle of the owner found from the list view
        val lifecycleOwner = d_2.n(recyclerView).x()
        // Called before an observer is added to the owner's e member.
        lifecycleOwner.b()
        lifecycleOwner.e.a(ViewObserver(recyclerView, 2))
        (this.view?.findViewById<RecyclerView>(R.id.recommendation_recycler)?.adapter as RecommendationAdapter)
            .updateItems(requireArguments().getValue<List<*>>("appsInfo") as List<RecommendationInfo>)
        (this.view?.findViewById<RecyclerView>(R.id.recommendation_recycler)?.adapter as RecommendationAdapter).clickListener =
            ItemClickListener(15, this)
    }
}
