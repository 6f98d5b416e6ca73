/*
 * Shows tutorial pages, each with a square image as wide as the display and a title. The title is
 * a string resource whose text is read as HTML markup. The list is set at construction and read at
 * each bind.
 */
package adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.models.IntroTutorial
import app.util.AppUtilsKt.getSystemDisplayMetrics
import app.util.AppUtilsKt.loadImageRes

class TutorialAdapter(var mContext: Context, var listTutorial: List<IntroTutorial>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listTutorial.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TutorialViewHolder

        val image = viewHolder.image
        // Multiplying and then dividing by 1080 leaves the display width unchanged, so 720 px
        // gives 720.
        val width = getSystemDisplayMetrics().widthPixels * 1080 / 1080
        val params = image.layoutParams
        params.width = width
        // Height is set equal to width, which makes the image square.
        params.height = width

        loadImageRes(mContext, viewHolder.image, listTutorial[position].image)
        // The title field is a string resource id; its text is parsed as HTML so markup in it is
        // styled.
        viewHolder.title.text = Html.fromHtml(mContext.getString(listTutorial[position].title))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_tutorial, parent, false)
        return TutorialViewHolder(v)
    }

    inner class TutorialViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val image: ImageView = itemView.findViewById(R.id.iv_picture)
        val title: TextView = itemView.findViewById(R.id.tv_title)

    }
}
