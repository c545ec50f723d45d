/*
 * Shows the stored communication schemes in a two-column grid that ends in an add tile, and lets
 * the user edit a scheme, mark one in use, or add new ones. initData loads the list from
 * SchemeManager, seeding it from comm.json the first time, and refresh sorts the list and pushes
 * it to the adapter. Adding goes through showChooseTypeDialog, which opens either
 * CommunicationSchemeActivity for manual input or FileChooseActivity for file import. Both return
 * through onActivityResult, which tells them apart by request code: CODE_COMM reloads the stored
 * list, and CODE_FILE parses the chosen file and appends its schemes.
 */
package com.renbevex.scheme.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cbl.base.activity.RxMvpBaseActivity;
import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.tools.file.FileUtil;
import com.cbl.base.view.HeaderLayout;
import com.cbl.xrecyclerview.XRecyclerView;
import com.renbevex.scheme.constants.GlobalConstant;
import com.renbevex.scheme.model.FileBean;
import com.renbevex.scheme.model.ProgramBean;
import com.renbevex.scheme.utils.SchemeManager;
import com.renbevex.scheme.widget.UtilAlertDialog;
import com.renbevex.settingparam.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SettingMainActivity extends RxMvpBaseActivity {

    private HeaderLayout headerLayout;
    private XRecyclerView recyclerView;
    /**
     * Holds type 0 schemes plus one type 1 add tile; initData and the CODE_COMM result replace the
     * reference, so refresh must call setData each time for the adapter to follow.
     */
    private List<ProgramBean> dataList = new ArrayList<>();
    private HexRVBaseAdapter<ProgramBean> adapter;

    //-------------------------Dialog-----------------------
    private AlertDialog dialog;
    private ImageView iv_dialog_top_close, iv_file_input_choose, iv_manual_input_choose;
    private TextView tv_dialog_bottom_submit;
    private int file_choose_type = 0;//0文件导入，1手动输入
    private boolean dialog_is_showing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_activity_setting_main);
    }

    @Override
    public void initView() {
        super.initView();
        headerLayout = (HeaderLayout) findViewById(R.id.headerLayout);
        headerLayout.showTitle(getString(R.string.setting_main_title));
        headerLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new HexRVBaseAdapter<ProgramBean>(getApplicationContext(), dataList, R.layout.scheme_item_program) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, final ProgramBean item) {
                // Type 0 rows show the scheme block with its use button; any other type shows only
                // the add icon.
                if (item.getType() == 0) {
                    holder.getView(R.id.iv_add).setVisibility(View.GONE);
                    holder.getView(R.id.ll_program_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_add).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_program_type).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_program_name, item.getName());
                holder.setText(R.id.tv_tag, item.getTag());
                holder.setText(R.id.tv_use, item.getStatus() == 1 ? getString(R.string.use_program_label) : getString(R.string.use_program_no));
                // Every row gets this listener, but the icon is visible only on the type 1 tile.
                holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showChooseTypeDialog();
                    }
                });

                holder.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A scheme already in use is left alone, and nothing is written back.
                        if (item.getStatus() == 1) {
                            return;
                        }
                        // Every status is cleared before this one is set, so at most one scheme
                        // reads as in use. For example, with A in use, tapping B's button sets A
                        // to 0 and B to 1, then persists B through updateScheme.
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setStatus(0);
                        }
                        item.setStatus(1);
                        adapter.notifyDataSetChanged();
                        SchemeManager.getInstance().updateScheme(item,"0");
                    }
                });
                holder.getView(R.id.layoutEdit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The editor gets the scheme keyed by its simple class name, under request
                        // code CODE_COMM, the same as a tap on the row.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ProgramBean.class.getSimpleName(), item);
                        toActivityForResult(CommunicationSchemeActivity.class, GlobalConstant.CODE_COMM, bundle);
                    }
                });
            }
        };

        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The type 1 tile adds a scheme instead of opening the editor.
                if (dataList.get(position).getType() == 1) {
                    showChooseTypeDialog();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProgramBean.class.getSimpleName(), dataList.get(position));
                toActivityForResult(CommunicationSchemeActivity.class, GlobalConstant.CODE_COMM, bundle);
            }
        });

        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        // Two columns; sorting by type keeps the add tile in the last cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        dataList = SchemeManager.getSchemeList();
        // An empty store means first run: the schemes in comm.json are parsed, the add tile is
        // appended, and the whole list is saved, so later launches skip this block.
        if (dataList.size() == 0) {
            String json = FileUtil.getJson(getApplication(), "comm.json");
            dataList.addAll(SchemeManager.getInstance().jsonParse(json));
            ProgramBean program = new ProgramBean();
            program.setType(1);
            dataList.add(program);
            SchemeManager.getInstance().addSchemeList(dataList);
        }
        // refresh uses adapter, so initView must already have run.
        refresh();
    }


    public void showChooseTypeDialog() {
        // A new dialog and new listeners are built on every call, and the choice resets to file
        // import each time.
        UtilAlertDialog util = new UtilAlertDialog();
        util.ShowDialog(this, R.layout.scheme_choose_type_dialog, false);
        dialog_is_showing = true;
        dialog = util.dialog;
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        file_choose_type = 0; // the dialog opens with file import ticked

        iv_file_input_choose = (ImageView) dialog.findViewById(R.id.iv_file_input_choose);
        iv_file_input_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // file_choose_type is 0 for file import and 1 for manual input.
                if (file_choose_type == 1) {
                    iv_file_input_choose.setImageResource(R.drawable.scheme_choose_icon);
                    iv_manual_input_choose.setImageResource(R.drawable.scheme_not_choose_icon);
                    file_choose_type = 0;
                }
            }
        });

        iv_manual_input_choose = (ImageView) dialog.findViewById(R.id.iv_manual_input_choose);
        iv_manual_input_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the file option, only a switch from the other choice changes the icons,
                // so exactly one option stays ticked.
                if (file_choose_type == 0) {
                    iv_file_input_choose.setImageResource(R.drawable.scheme_not_choose_icon);
                    iv_manual_input_choose.setImageResource(R.drawable.scheme_choose_icon);
                    file_choose_type = 1;
                }
            }
        });

        tv_dialog_bottom_submit = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Manual input opens the editor with no bundle. File import opens the chooser
                // under request code CODE_FILE.
                if (file_choose_type == 1) {
                    toActivityForResult(CommunicationSchemeActivity.class, GlobalConstant.CODE_COMM, null);
                } else if (file_choose_type == 0) {
                    toActivityForResult(FileChooseActivity.class, GlobalConstant.CODE_FILE, null);
                }
            }
        });
        iv_dialog_top_close = (ImageView) dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Clearing these two flags lets the dialog window take focus and the input method, and
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the dialog appears.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void refresh() {
        // Sorts by ascending type with a stable sort, so type 0 schemes keep their order and the
        // type 1 add tile moves to the end, including after imports are appended behind it.
        Collections.sort(dataList, new Comparator<ProgramBean>() {
            @Override
            public int compare(ProgramBean o1, ProgramBean o2) {
                return o1.getType() - o2.getType();
            }
        });
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from the editor by any route reloads the
        // list from SchemeManager.
        if (requestCode == GlobalConstant.CODE_COMM) {
            Log.d("test", "" + requestCode);
            dataList = SchemeManager.getSchemeList();
            refresh();
        } else if (requestCode == GlobalConstant.CODE_FILE) {
            Log.d("test", "" + requestCode);
            // Each missing link ends the import silently: no intent, no "json" bundle, or no
            // FileBean, as when FileChooseActivity returns with nothing marked.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getBundleExtra("json");
            if (bundle == null) {
                return;
            }
            FileBean fileBean = (FileBean) bundle.getSerializable("json");
            if (fileBean == null) {
                return;
            }
            // The path comes from the FileBean chosen in FileChooseActivity, and its text goes to
            // jsonParse, whose list is checked for emptiness below.
            String json = FileUtil.readFile(fileBean.file.getPath());
            Log.d("test", json);
            List<ProgramBean> programList = SchemeManager.getInstance().jsonParse(json);
            // An empty parse counts as failure and leaves the list and store untouched. Otherwise
            // the full list, add tile included, is saved and re-sorted so the tile ends up last
            // again.
            if (programList.size() > 0) {
                dataList.addAll(programList);
                SchemeManager.getInstance().addSchemeList(dataList);
                refresh();
                ToastUtils.showToast(getApplicationContext(), getString(R.string.save_success));
            } else {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.save_failed));
            }
        }
    }
}
