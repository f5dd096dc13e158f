/*
 * Binds the caller's MainBean list to grid cells. onCreateViewHolder inflates one item_board cell,
 * ViewHolder looks up its icon and title views once, and onBindViewHolder copies the bean at a
 * position into those views. The adapter never copies or changes the list, so the count and the
 * contents always follow whatever the caller last put in it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import board.result.R;
import board.result.model.MainBean;

import java.util.ArrayList;

/**
 * Shows each board as its icon over its title. Holds the caller's list, which the caller refills
 * in place before notifyDataSetChanged.
 */
public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final ArrayList<MainBean> boards;

    public BoardAdapter(Context context, ArrayList<MainBean> boards) {
        this.inflater = LayoutInflater.from(context);
        this.boards = boards;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the grid itself; passing
        // parent still lets the cell's layout params be read.
        return new ViewHolder(inflater.inflate(R.layout.item_board, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainBean bean = boards.get(position);
        holder.icon.setImageResource(bean.getImgRes());
        holder.title.setText(bean.getTitle());
    }

    @Override
    public int getItemCount() {
        return boards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.boardIcon);
            title = itemView.findViewById(R.id.boardTitle);
        }
    }
}
