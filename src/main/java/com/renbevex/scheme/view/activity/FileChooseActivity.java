/*
 * Lists the .json files found directly in the external storage root, lets the user mark at most
 * one, and returns the marked file to the launching activity when the header's back button is
 * pressed. initView builds the list and adapter, and initData starts getAllFile, which scans
 * storage through HexThreadManager and swaps the result into dataList and the adapter. The click
 * handler and the back button share chooseItem, which the result carries inside a Bundle under the
 * key "json".
 */
package com.renbevex.scheme.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cbl.base.activity.RxMvpBaseActivity;
import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.view.HeaderLayout;
import com.cbl.xrecyclerview.XRecyclerView;
import com.renbevex.scheme.constants.GlobalConstant;
import com.renbevex.scheme.model.FileBean;
import com.renbevex.settingparam.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileChooseActivity extends RxMvpBaseActivity {
    /**
     * Backs the adapter; getAllFile replaces this reference with a fresh list and passes the same
     * list to setData, so positions from the click handler index the rows on screen.
     */
    private List<FileBean> dataList = new ArrayList<>();
    private HeaderLayout headerLayout;
    private XRecyclerView recyclerView;
    private HexRVBaseAdapter<FileBean> adapter;
    /**
     * The FileBean returned to the caller, or null when nothing is marked; a null result is still
     * sent, and the caller then returns without importing.
     */
    private FileBean chooseItem;
    /**
     * Read once when the class loads; getAllFile lists only this directory's direct entries, not
     * subfolders.
     */
    public static String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_up_activity_select_file);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        headerLayout = (HeaderLayout) findViewById(R.id.headerLayout);
        headerLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Bundle is put as an extra named "json" and holds chooseItem under the same
                // key, matching the two lookups in SettingMainActivity.onActivityResult.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("json", chooseItem);
                intent.putExtra("json", bundle);
                // CODE_FILE is passed as the result code, but the caller branches only on its
                // request code.
                setResult(GlobalConstant.CODE_FILE, intent);
                finish();
            }
        });

        // Runs after both findViewById calls because initFile attaches the adapter to
        // recyclerView.
        initFile();
    }

    @Override
    public void initData() {
        super.initData();
        //获取所有json文件
        getAllFile();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    public void getAllFile() {
        HexThreadManager.singleThreadPoolRun(new Runnable() {
            @Override
            public void run() {
                // Filled inside the task given to singleThreadPoolRun and handed to the adapter
                // only inside the task given to runTaskOnMainThread.
                final List<FileBean> upgradeFiles = new ArrayList<FileBean>();
                File file = new File(SDCARD_ROOT);
                File[] files = file.listFiles();
                // listFiles returns null when the root is missing or unreadable; the list then
                // stays empty and no rows are shown.
                if (files != null) {
                    for (File tmp : files) {
                        // Upper-casing makes the match case-insensitive: "Scheme.Json" becomes
                        // "SCHEME.JSON" and passes, while "scheme.txt" does not.
                        String name = tmp.getName().toUpperCase();
                        if (name.endsWith(".JSON")) {
                            FileBean item = new FileBean();
                            item.file = tmp;
                            upgradeFiles.add(item);
                        }
                    }
                }

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        dataList = upgradeFiles;
                        adapter.setData(dataList);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void initFile() {
        adapter = new HexRVBaseAdapter<FileBean>(getApplicationContext(), dataList, R.layout.scheme_item_file_listview) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, final FileBean item) {
                // Each row draws its tick from isSelect, so the click handler only changes flags
                // and then redraws all rows.
                holder.setImageUrl(R.id.ivSelect, item.isSelect ? R.drawable.scheme_icon_select_file : R.drawable.scheme_icon_un_select_file);
                holder.setText(R.id.tvName, item.file != null ? item.file.getName() : "");
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                FileBean tempInfo = dataList.get(position);
                // At most one item stays marked, and chooseItem is the marked one. Tapping the
                // marked item unmarks it and leaves nothing chosen.
                tempInfo.isSelect = !tempInfo.isSelect;
                chooseItem = tempInfo.isSelect ? tempInfo : null;
                // Example: rows A and B with A marked; tapping B marks it, sets chooseItem to B,
                // and this loop clears A.
                if (tempInfo.isSelect) {
                    for (FileBean tmp : dataList) {
                        if (tempInfo.hashCode() != tmp.hashCode()) {
                            tmp.isSelect = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Pull-to-refresh is off; rows come only from the getAllFile call made by initData.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
