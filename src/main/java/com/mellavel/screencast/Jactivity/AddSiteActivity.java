/*
 * Shows the sites the user has saved in the LitePal MySite table, adds new ones through a dialog
 * and deletes selected ones in a manage mode. initAdapter loads every row into addList and hands
 * that same list to the adapter, so click positions index addList directly. Each add or delete
 * changes the database row and addList together, then resets the adapter and the empty-state
 * views. The header's right text holds the mode: while it reads the manage label the list is in
 * normal mode, and any other text means delete mode.
 */
package com.mellavel.screencast.Jactivity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavel.screencast.R;
import com.mellavel.screencast.adapter.MySiteAdapter;
import com.mellavel.screencast.model.MySite;
import com.ahzy.common.base.BaseActivity;
import com.ahzy.common.util.ToastUtil;
import com.ahzy.common.view.HeaderLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Each add or delete ends by showing either the list or the empty image and text, never both.
 */
public class AddSiteActivity extends BaseActivity {
    private ImageView imgAdd,imgDataEmpty;
    private TextView tvDataEmpty;
    private RecyclerView rvAddSite;
    /**
     * Its right text doubles as the manage/delete mode flag read in setClick.
     */
    private HeaderLayout headerLayout;//标题管理和删除
    /**
     * In-memory copy of the MySite table, kept in step with every save and delete.
     */
    List<MySite> addList;
    private MySiteAdapter addAdapter;
    @Override
    protected void setView() {
        imgAdd = fvbi(R.id.img_float_add_site);
        rvAddSite = fvbi(R.id.rv_manager_site);
        rvAddSite.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        headerLayout = fvbi(R.id.head_title_manager);
        imgDataEmpty = fvbi(R.id.img_data_empty);
        tvDataEmpty = fvbi(R.id.tv_data_empty);

        // Hidden until initAdapter knows whether any site exists.
        imgDataEmpty.setVisibility(View.GONE);
        tvDataEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void setData() {
        initAdapter();
    }

    @Override
    protected void setClick() {
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteDialog();
            }
        });

        headerLayout.setOnLeftImageViewClickListener(new HeaderLayout.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        headerLayout.setOnRightImageViewClickListener(new HeaderLayout.OnRightClickListener() {
            @Override
            public void onClick() {
                // With no saved sites neither mode makes sense, so the user only gets a toast
                // asking them to add a site first.
                if (addList != null && addList.size() > 0){
                    String str = headerLayout.getRightText();
                    if (str.equals("管理")){
                        // Entering delete mode: every site is cleared of selection and flagged as
                        // shown before the adapter redraws.
                        headerLayout.setRightText("删除");
                        for (MySite bean : addList){
                            bean.setSelect(false);
                            bean.setShow(true);
                        }
                        addAdapter.setNewInstance(addList);
                        addAdapter.notifyDataSetChanged();

                    }else {
                        // Selected sites are first collected into a separate list, because
                        // removing from addList while looping over it would throw
                        // ConcurrentModificationException.
                        List<MySite> list = new ArrayList<>();
                        for (MySite bean : addList){
                            if (bean.isSelect()){
                                list.add(bean);
                            }
                        }
                        for (MySite site : list){
                            // Deletes the database row first, then drops it from addList so the
                            // screen and the table stay equal.
                            site.delete();
                            addList.remove(site);
                            addAdapter.setNewInstance(addList);
                        }
                        // Leaving delete mode: selection and show flags are cleared on what
                        // remains, then the label goes back to manage.
                        for (MySite bean : addList){
                            bean.setSelect(false);
                            bean.setShow(false);
                        }
                        addAdapter.setNewInstance(addList);
                        addAdapter.notifyDataSetChanged();

                        headerLayout.setRightText("管理");

                        // For example, deleting all three of three sites leaves addList empty, so
                        // the list hides and the empty image and text appear.
                        if (addList != null && addList.size() > 0){
                            rvAddSite.setVisibility(View.VISIBLE);
                            imgDataEmpty.setVisibility(View.GONE);
                            tvDataEmpty.setVisibility(View.GONE);
                        }else {
                            rvAddSite.setVisibility(View.GONE);
                            imgDataEmpty.setVisibility(View.VISIBLE);
                            tvDataEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    ToastUtil.showShortToast(AddSiteActivity.this,"请先添加站点");
                }
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_addsite;
    }

    /**
     * The adapter is created once and reused if this runs again.
     */
    protected void initAdapter(){
        if (addAdapter == null){
            addAdapter = new MySiteAdapter(1);
        }
        rvAddSite.setAdapter(addAdapter);

        // Reads every stored site; the result becomes both addList and the adapter's data.
        addList = LitePal.findAll(MySite.class);
        if (addList != null && addList.size() > 0){
            rvAddSite.setVisibility(View.VISIBLE);
            imgDataEmpty.setVisibility(View.GONE);
            tvDataEmpty.setVisibility(View.GONE);
        }else {
            rvAddSite.setVisibility(View.GONE);
            imgDataEmpty.setVisibility(View.VISIBLE);
            tvDataEmpty.setVisibility(View.VISIBLE);
        }
        addAdapter.setNewInstance(addList);

        // Only clicks on this child view of a row reach the listener below; it opens the tapped
        // site's name and location in LoadWebActivity.
        addAdapter.addChildClickViewIds(R.id.ll_add_to_web);
        addAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("name",addList.get(position).getSiteName());
                bundle.putString("path",addList.get(position).getSiteLocation());
                toClass(AddSiteActivity.this,LoadWebActivity.class,bundle);
            }
        });
    }

    /**
     * 添加站点Dialog
     */
    protected void siteDialog() {
        // The dialog is shown before its window gets content and size. The findViewById calls
        // below depend on setContentView having run first.
        Dialog dialogS = new Dialog(AddSiteActivity.this,R.style.mydialog);
        dialogS.setCanceledOnTouchOutside(true);
        dialogS.show();
        Window window = dialogS.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_site_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Keeps 15 pixels of side margin inside the full-width window.
        window.getDecorView().setPadding(15, 0, 15, 0);
        Button cBtn = dialogS.findViewById(R.id.btn_cancel);
        Button sBtn = dialogS.findViewById(R.id.btn_confirm);
        EditText etName = dialogS.findViewById(R.id.et_site_name);
        EditText etPath = dialogS.findViewById(R.id.et_site_path);

        cBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogS.cancel();
            }
        });

        sBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are required; only an empty string is refused, so a name of a single
                // space is accepted.
                if (etName.getText().toString().isEmpty() || etPath.getText().toString().isEmpty()){
                    ToastUtil.showShortToast(AddSiteActivity.this,"站名或站点链接不能为空");
                }else {
                    MySite site = new MySite(etName.getText().toString(),etPath.getText().toString());
                    // Persists the new site to the LitePal table before it is appended to the
                    // in-memory list.
                    site.save();

                    // Appending here instead of reloading keeps addList matching the table without
                    // another query.
                    addList.add(site);
                    addAdapter.setNewInstance(addList);
                    addAdapter.notifyDataSetChanged();

                    if (addList != null && addList.size() > 0){
                        rvAddSite.setVisibility(View.VISIBLE);
                        imgDataEmpty.setVisibility(View.GONE);
                        tvDataEmpty.setVisibility(View.GONE);
                    }else {
                        rvAddSite.setVisibility(View.GONE);
                        imgDataEmpty.setVisibility(View.VISIBLE);
                        tvDataEmpty.setVisibility(View.VISIBLE);
                    }

                    ToastUtil.showShortToast(AddSiteActivity.this,"保存成功");
                    dialogS.cancel();
                }
            }
        });
    }
}
