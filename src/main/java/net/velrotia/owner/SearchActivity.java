/*
 * Shows a search box above a list of past searches, and sends the typed or chosen text to
 * SearchResultActivity under the "content" extra. onCreate wires up the views, starts
 * SearchLoadThread and schedules the keyboard. performSearch checks the text, opens the results,
 * starts SearchSaveThread with that text and then clears the box. Tapping a history row opens
 * results for that row's stored text and does not start a save thread.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Timer;

import net.velrotia.owner.adapter.SearchHistoryAdapter;
import net.velrotia.owner.bean.SearchHistory;
import net.velrotia.owner.media.KeyboardUtils;

/**
 * 快速寻找搜索控制类
 *
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    EditText searchEdit;

    RelativeLayout historyContainer;

    /**
     * Created over an empty list in onCreate; getHistory turns a tapped row position back into its
     * SearchHistory entry.
     */
    SearchHistoryAdapter historyAdapter;

    private ListView historyList;

    TextView emptyHistoryView;

    //将继承的方法转化成自己定义的方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //调用XML中的控件
        setContentView(R.layout.activity_search);

        emptyHistoryView = (TextView) findViewById(R.id.emptyHistoryText);
        historyContainer = (RelativeLayout) findViewById(R.id.historyLayout);

        searchEdit = (EditText) findViewById(R.id.locationEdit);
        //请求焦点
        searchEdit.requestFocus();

        historyList = (ListView) findViewById(R.id.historyListView);
        //将一个的xml里的书局添加成一个view
        View clearHistoryView = LayoutInflater.from(this).inflate(R.layout.layout_clear_history,
                null);
        Button clearHistoryBtn = (Button) clearHistoryView.findViewById(R.id.clearHistoryBtn);
        clearHistoryBtn.setOnClickListener(new SearchClearHistoryClickListener(this));
        // The clear button sits in a footer row that is added before setAdapter, which is the
        // order older Android ListView versions require for footers.
        historyList.addFooterView(clearHistoryView);
        historyList.setFooterDividersEnabled(false);

        //创建空的历史记录adapter
        historyAdapter = new SearchHistoryAdapter(this, new ArrayList<SearchHistory>());
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);

        // listener back button
        findViewById(R.id.backBtn).setOnClickListener(this);
        // listener button
        findViewById(R.id.searchLL).setOnClickListener(this);

        //通过这个命令来开始加载数据
        new SearchLoadThread(this).start();
        //延时弹出软键盘
        showKeyboardDelayed();
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * The Timer runs SearchToggleInputTask once, 500 ms after this call, on the Timer's own
     * background thread rather than the main thread.
     */
    private void showKeyboardDelayed(){
        Timer timer = new Timer();
        timer.schedule(new SearchToggleInputTask(this), 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.searchLL:
                performSearch();
                break;
            default:
                break;
        }
    }

    final void performSearch(){
        // Spaces at either end are trimmed first, so "  pump  " is searched as "pump" and a box
        // holding only spaces counts as empty.
        String content = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            // 不能搜搜
            Toast.makeText(this,R.string.cannot_search,Toast.LENGTH_SHORT).show();
        }else{
            Intent intent = new Intent(this,SearchResultActivity.class);
            intent.putExtra("content", content);
            startActivity(intent);
            // The save thread gets the trimmed String, and clearing the box on the next line
            // cannot change it.
            new SearchSaveThread(this, content).start();
            searchEdit.setText("");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header views, so position is the adapter index directly.
        SearchHistory history = historyAdapter.getHistory(position);
        Intent intent = new Intent(this,SearchResultActivity.class);
        intent.putExtra("content", history.content);
        startActivity(intent);
    }

    @Override
    public void onResume(){
        super.onResume();
        // This runs on every resume, so the keyboard is asked for again when the user comes back
        // from the results screen, as well as by the delayed task scheduled in onCreate.
        KeyboardUtils.showKeyboard(this, searchEdit);
    }
}
