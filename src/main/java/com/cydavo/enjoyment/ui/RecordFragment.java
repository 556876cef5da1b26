/*
 * Shows life records filtered by category, with a header counting all records and open, edit and
 * delete actions per item. renderList rebuilds filteredRecords in place from AppData.records and
 * notifies the RecordAdapter built on that same list. It runs on view creation, on resume, on each
 * filter change and after a confirmed delete. Opening goes to DetailActivity, while editing and
 * adding both use CreateRecordActivity, told apart by whether a record_id extra is sent.
 */
package com.cydavo.enjoyment.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.adapter.RecordAdapter;
import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.LifeRecord;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends Fragment {
    /**
     * The first entry matches every record; each other entry must equal a record's category string
     * exactly to match it.
     */
    private static final String[] FILTERS = {"全部", "日常", "美食", "旅行", "学习", "工作", "运动", "心情"};
    /**
     * The adapter reads this same list instance, so it is refilled in place and never replaced.
     */
    private final List<LifeRecord> filteredRecords = new ArrayList<>();
    private RecordAdapter adapter;
    private TextView heroTotal;
    private String currentCategory = "全部";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        heroTotal = view.findViewById(R.id.hero_record_total);
        RecyclerView recordList = view.findViewById(R.id.list_records);
        recordList.setLayoutManager(new LinearLayoutManager(requireContext()));
        recordList.setHasFixedSize(false);
        adapter = new RecordAdapter(filteredRecords, new RecordAdapter.Listener() {
            @Override
            public void onOpen(LifeRecord record) {
                startActivity(new Intent(requireContext(), DetailActivity.class).putExtra("type", "record").putExtra("id", record.id));
            }

            @Override
            public void onEdit(LifeRecord record) {
                // The record_id extra marks an edit; the add button opens the same screen without
                // it.
                startActivity(new Intent(requireContext(), CreateRecordActivity.class).putExtra("record_id", record.id));
            }

            @Override
            public void onDelete(LifeRecord record) {
                confirmDeleteRecord(record);
            }
        });
        recordList.setAdapter(adapter);
        setupFilters(view);
        view.findViewById(R.id.btn_add_record).setOnClickListener(v -> startActivity(new Intent(requireContext(), CreateRecordActivity.class)));
        renderList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up records added or edited in CreateRecordActivity.
        AppData.ensureLoaded(requireContext());
        renderList();
    }

    private void setupFilters(View view) {
        Spinner spinner = view.findViewById(R.id.spinner_record_filter);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, FILTERS);
        // The closed spinner uses the platform item layout, while the open dropdown uses this
        // app's own row layout.
        spinnerAdapter.setDropDownViewResource(R.layout.item_filter_spinner_dropdown);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                currentCategory = FILTERS[position];
                renderList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void renderList() {
        // The header counts all records, regardless of the active filter.
        if (heroTotal != null) heroTotal.setText(AppData.records.size() + " 条动态");
        filteredRecords.clear();
        for (LifeRecord record : AppData.records) {
            // Matching is exact string equality, so a record with a null category only appears
            // under the first filter.
            if ("全部".equals(currentCategory) || currentCategory.equals(record.category)) {
                filteredRecords.add(record);
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void confirmDeleteRecord(LifeRecord record) {
        // Nothing is deleted until the positive button is pressed; the negative button has no
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle("删除动态")
                .setMessage("确认删除这条生活动态？删除后无法恢复。")
                .setPositiveButton("删除", (dialog, which) -> {
                    // The list and header are rebuilt from AppData.records right after the delete
                    // call.
                    AppData.deleteRecord(requireContext(), record.id);
                    renderList();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
