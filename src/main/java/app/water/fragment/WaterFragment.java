/*
 * Shows the hourly drinking summary and lets the user claim the current hour. updateProgress reads
 * the hour list from the shared RecordRepository instance, counts hour entries with state 1 as
 * done and state 0 as missed, and writes the percentage and counts to the progress view and the
 * two text views. onViewCreated finds the views and registers updateProgress with the repository
 * under the key "WaterFragment", so repository changes refresh the screen; onDestroyView removes
 * that key again. The coin button and onResume both look up the state of the current hour of day
 * to pick the button background.
 */
package app.water.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.dialog.GoldDialog;
import app.water.remind.record.RecordRepository;
import app.water.remind.record.item.HourRecord;
import app.water.remind.record.item.RecordItem;

import com.panda.drink.R;
import com.zalrivik.remind.record.WaterRecordActivity;
import com.zalrivik.remind.setting.SettingActivity;
import com.zalrivik.remind.view.WaterProgressView;

import java.util.Calendar;
import java.util.List;

public class WaterFragment extends Fragment {

    /**
     * Assigned in onViewCreated; updateProgress writes to this and both text fields, so it must
     * not run before then.
     */
    public WaterProgressView waterProgress;
    //当前小时已经喝过了(通过 获得金币)
    public AppCompatButton moneyButton;
    public AppCompatTextView totalText;
    public AppCompatTextView loseText;

    public final void updateProgress() {
        List<RecordItem> items = RecordRepository.RepositoryHolder.instance.getHourItems();
        // A float, so the division below is done in floating point; with ints, 2 of 3 would become
        // 0 before scaling.
        float drinkCount = 0;
        int lose = 0;
        int hours = 0;
        for (RecordItem item : items) {
            // Only hour items count in the total; the headers do not.
            if (item.getItemType() == RecordItem.ITEM_HOUR) {
                // Counts every hour item, including states other than 0 and 1, so those lower the
                // percentage without adding to lose.
                hours++;
                final int state = ((HourRecord) item).state;
                //计算百分比 状态为1的算一点 状态为0的，0点
                if (state == 1) {
                    drinkCount++;

                } else if (state == 0) {
                    lose++;
                }
            }
        }
        // Truncates toward zero: 2 done of 3 hours gives 0.666 * 100 = 66.6, shown as 66. With no
        // hour items, 0f / 0 is NaN and the int cast turns it into 0.
        int progress = (int) ((drinkCount / hours) * 100.0f);
        //滚动进度条
        waterProgress.setProgress(progress);
        totalText.setText(String.valueOf(hours));
        loseText.setText(String.valueOf(lose));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_water, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        waterProgress = view.findViewById(R.id.view_water_progress);
        moneyButton = view.findViewById(R.id.bt_water_money);
        moneyButton.setOnClickListener(v -> {
            //点击暂时的金币按钮，并且，改变这个按钮状态，和record
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            final int stateForHour = RecordRepository.RepositoryHolder.instance.getStateForHour(hour);
            // Only state 2 for the current hour, 0 to 23 from HOUR_OF_DAY, makes a click do
            // anything; any other state leaves the button and the record unchanged.
            if (stateForHour == 2) {
                moneyButton.setBackgroundResource(R.drawable.bg_bt_no_active);
                RecordRepository.RepositoryHolder.instance.saveRecord(hour);
                new GoldDialog(getContext()).show();
            }
        });
        AppCompatImageView imageRecord = view.findViewById(R.id.image_water_record);
        // One listener shared by the record icon and the replenishment button, so both open the
        // same record screen.
        View.OnClickListener recordClickListener = view1 -> WaterRecordActivity.start(view.getContext());
        //补卡 打卡记录
        imageRecord.setOnClickListener(recordClickListener);
        //设置
        view.findViewById(R.id.image_setting)
                .setOnClickListener(view1 -> {
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    startActivity(intent);
                });
        //补卡 打卡记录
        view.findViewById(R.id.bt_replenishment_card)
                .setOnClickListener(recordClickListener);
        totalText = view.findViewById(R.id.text_water_total);
        loseText = view.findViewById(R.id.text_water_lose);
        // Registered only after totalText and loseText are found, so a callback cannot reach
        // updateProgress while its views are still null.
        RecordRepository.OnRecordChangedListener changedListener = this::updateProgress;
        RecordRepository.RepositoryHolder.instance.listeners.put("WaterFragment", changedListener);
        //ui初始化
        updateProgress();
    }

    @Override
    public void onDestroyView() {
        // Without this removal the repository would keep calling updateProgress against views of a
        // destroyed layout.
        RecordRepository.RepositoryHolder.instance.listeners.remove("WaterFragment");
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        //初始化 按钮 状态
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        final int stateForHour = RecordRepository.RepositoryHolder.instance
                .getStateForHour(hour);
        // Only greys the button when the current hour already has state 1; this path never
        // switches it back to another background.
        if (stateForHour == 1) {
            if (moneyButton != null)
                moneyButton.setBackgroundResource(R.drawable.bg_bt_no_active);
        }
    }

}
