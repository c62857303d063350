/*
 * Shows a list of menu items in a RecyclerView, one row per item: a label with its icon on the
 * left, and the item's click listener on the whole row. Rows are inflated from the menu_item
 * layout without being attached to the parent, and each holder looks up its text view once, so
 * binding only sets values.
 */
package exam.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.youtubeplayer.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    public final Context context;
    public final List<MenuItem> items;

    public MenuAdapter(Context context, List<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MenuAdapter.MenuViewHolder holder, int position) {
        holder.itemView.setOnClickListener(items.get(position).getClickListener());
        holder.label.setText(items.get(position).getLabel());
        // The icon is loaded by resource ID through the adapter's context and set as the left
        // compound drawable at its intrinsic size.
        holder.label.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, items.get(position).getIconResId()), null, null, null);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView label;

        public MenuViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.label = itemView.findViewById(R.id.text);
        }
    }
}
