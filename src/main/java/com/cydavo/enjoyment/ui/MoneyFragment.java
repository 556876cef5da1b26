/*
 * Money screen: a summary card with income and expense totals and a pie chart, above a list of
 * ledger entries filtered by a spinner. The adapter shares the filteredLedgers list, and render
 * refills that same list in place, rebuilds the summary and notifies the adapter. render runs on
 * creation, on resume after AppData reloads, on every filter change and after a confirmed delete.
 * Adapter callbacks open the detail screen, the edit screen with the ledger id, or a delete
 * confirmation dialog.
 */
package com.cydavo.enjoyment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydavo.enjoyment.R;
import com.cydavo.enjoyment.adapter.LedgerAdapter;
import com.cydavo.enjoyment.dataBase.AppData;
import com.cydavo.enjoyment.dataBase.Ledger;
import com.cydavo.enjoyment.view.PieChartView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoneyFragment extends Fragment {
    /**
     * Spinner positions map to this array by index; the first entry shows every ledger, and the
     * other two are matched against Ledger.type.
     */
    private static final String[] FILTERS = {"全部", "收入", "支出"};
    private LinearLayout summary;
    /**
     * Kept from onCreateView so render can inflate a new summary card on each pass.
     */
    private LayoutInflater inflater;
    private LedgerAdapter adapter;
    /**
     * The adapter holds this instance, so it must be cleared and refilled, never replaced, for the
     * list to update.
     */
    private final List<Ledger> filteredLedgers = new ArrayList<>();
    private String currentType = "全部";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_money, container, false);
        summary = view.findViewById(R.id.summary_money);
        RecyclerView list = view.findViewById(R.id.list_ledgers);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setHasFixedSize(false);
        adapter = new LedgerAdapter(filteredLedgers, new LedgerAdapter.Listener() {
            @Override
            public void onOpen(Ledger item) {
                // The detail screen is told the entry kind with "money" and the entry with its id.
                startActivity(new android.content.Intent(requireContext(), DetailActivity.class)
                        .putExtra("type", "money")
                        .putExtra("id", item.id));
            }

            @Override
            public void onEdit(Ledger item) {
                // Editing passes "ledger_id"; the add button below starts the same activity
                // without it, for a new entry.
                startActivity(new android.content.Intent(requireContext(), CreateLedgerActivity.class)
                        .putExtra("ledger_id", item.id));
            }

            @Override
            public void onDelete(Ledger item) {
                confirmDeleteLedger(item);
            }
        });
        list.setAdapter(adapter);
        setupFilters(view);
        // Starts the create screen with no ledger id, so a new entry is made; onResume shows it on
        // return.
        view.findViewById(R.id.btn_add_ledger).setOnClickListener(v -> startActivity(new android.content.Intent(requireContext(), CreateLedgerActivity.class)));
        render();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.ensureLoaded(requireContext());
        // Refreshes totals and the list after returning from the create, edit or detail screens.
        render();
    }

    private void setupFilters(View view) {
        android.widget.Spinner spinner = view.findViewById(R.id.spinner_money_filter);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, FILTERS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View selectedView, int position, long id) {
                // Stores the chosen filter and redraws at once.
                currentType = FILTERS[position];
                render();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
    }

    private void render() {
        // Returns before onCreateView has set up the views.
        if (summary == null) return;
        double income = AppData.monthIncome();
        double expense = AppData.monthExpense();
        // Old content is removed first so repeated renders keep only one summary card.
        summary.removeAllViews();
        View summaryItem = inflater.inflate(R.layout.item_money_summary, summary, false);
        ((TextView) summaryItem.findViewById(R.id.text_money_summary)).setText("收入 ¥" + money(income) + "    支出 ¥" + money(expense));
        PieChartView chart = summaryItem.findViewById(R.id.pie_chart);
        List<PieChartView.Slice> slices = new ArrayList<>();
        // Only positive totals become slices; income 3000 with expense 0 gives one slice, and both
        // zero pass an empty list.
        if (income > 0) slices.add(new PieChartView.Slice("收入", (float) income));
        if (expense > 0) slices.add(new PieChartView.Slice("支出", (float) expense));
        chart.setData(slices);
        summary.addView(summaryItem);
        filteredLedgers.clear();
        for (Ledger item : AppData.ledgers) {
            // Keeps every entry under the first filter, otherwise only those whose type equals the
            // chosen label.
            if ("全部".equals(currentType) || currentType.equals(item.type)) filteredLedgers.add(item);
        }
        // The adapter is set before any render that follows, so the check only guards an early
        // call.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private String money(double value) {
        return String.format(Locale.CHINA, "%.0f", value);
    }

    private void confirmDeleteLedger(Ledger ledger) {
        new android.app.AlertDialog.Builder(requireContext())
                .setTitle("删除记录")
                .setMessage("确认删除这条收支记录？删除后无法恢复。")
                .setPositiveButton("删除", (dialog, which) -> {
                    // The entry is removed by id and the screen redrawn so totals, chart and list
                    // drop it together.
                    AppData.deleteLedger(requireContext(), ledger.id);
                    render();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
