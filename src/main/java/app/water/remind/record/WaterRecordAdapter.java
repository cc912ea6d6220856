/*
 * RecyclerView adapter for the day's hour rows and section headers, loaded from RecordRepository
 * at construction. Every item uses one layout, and bind switches between hour and header parts by
 * toggling visibility. Tapping the state view of an unsigned hour saves a record, reloads the
 * whole list from the repository, refreshes every row and shows a GoldDialog reward.
 */
package app.water.remind.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.GoldDialog;
import app.water.remind.record.item.HeaderRecord;
import app.water.remind.record.item.HourRecord;
import app.water.remind.record.item.RecordItem;

import com.panda.drink.R;
import com.zalrivik.remind.view.RecordStateView;

import java.util.ArrayList;
import java.util.List;

public class WaterRecordAdapter extends RecyclerView.Adapter<WaterRecordAdapter.RecordViewHolder> {

    public List<RecordItem> records = new ArrayList<>();
    public RecordRepository repository = RecordRepository.RepositoryHolder.instance;

    public WaterRecordAdapter() {
        // The list is a snapshot: states that change as the clock moves stay stale until a save
        // reloads them.
        records.addAll(repository.getHourItems());
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so headers and hours share this layout and every
        // holder has both parts.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_water_record, parent, false);
        return new RecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        // The adapter is passed in so a click can reload and refresh the list it belongs to.
        holder.bind(records.get(position), this);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView timeText;
        public LinearLayout itemLayout;
        public AppCompatTextView recordText;
        public RecordStateView stateView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.text_time);
            itemLayout = itemView.findViewById(R.id.ll_record_item);
            recordText = itemView.findViewById(R.id.text_record_item_text);
            stateView = itemView.findViewById(R.id.record_state);
        }

        public void bind(RecordItem item, WaterRecordAdapter adapter) {
            if (item.getItemType() == RecordItem.ITEM_HOUR) {
                itemLayout.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.GONE);
                HourRecord record = (HourRecord) item;
                recordText.setText(record.label);
                stateView.setState(record.state);
                // A new listener replaces the old one on each bind, so the captured record is
                // always the item currently bound.
                stateView.setOnClickListener(v -> {
                    // only hours without a record (current or past) can be signed
                    if (record.state == 2 || record.state == 0) {
                        // This is the same singleton as adapter.repository, so the reload below
                        // reads the record just saved.
                        RecordRepository.RepositoryHolder.instance.saveRecord(record.hour);
                        adapter.records.clear();
                        adapter.records.addAll(adapter.repository.getHourItems());
                        // A full refresh is used because the reload rebuilds every item, not just
                        // the tapped row.
                        adapter.notifyDataSetChanged();
                        new GoldDialog(itemView.getContext()).show();
                    }
                });
            } else {
                // Any item that is not an hour is cast to HeaderRecord, so a new item type would
                // need its own branch here.
                itemLayout.setVisibility(View.GONE);
                timeText.setVisibility(View.VISIBLE);
                HeaderRecord record = (HeaderRecord) item;
                timeText.setText(record.title);
            }
        }
    }

}
