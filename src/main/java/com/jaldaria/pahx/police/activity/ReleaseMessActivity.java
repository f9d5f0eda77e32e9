/*
 * Lets the user write a community notice, attach up to nine pictures and post it to the server.
 * initData builds the picture grid over selImageList. onItemClick opens either the picker or the
 * preview, and onActivityResult puts what those screens return back into the same list and
 * adapter. The submit tap runs publishNotice, which validates the text, compresses each picture to
 * a file and posts everything in one multipart request. On a 200 result code the screen returns
 * RESULT_OK and closes.
 */
package com.jaldaria.pahx.police.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.adapter.WeChatImagePicker;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.ResultType;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class ReleaseMessActivity extends BaseActivity implements WeChatImagePicker.OnRecyclerViewItemClickListener {
    /**
     * The adapter and this activity share selImageList: setImages is only ever handed this same
     * list, so it is the one source for both the pictures shown and the pictures uploaded.
     */
    private WeChatImagePicker imageAdapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Upper bound on pictures; the picker's per-visit limit is this value minus what is already
     * chosen.
     */
    private int maxImgCount = 9;

    private static final int REQUEST_CODE_SELECT = 1;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.et_submit_content)
    TextView etContent;

    public final static String MODIFY_TYPE = "MODIFY_TYPE";
    public final static String MODIFY_OBJECT = "MODIFY_OBJECT";
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Target id read from the SID intent extra and sent as sId; it is null when the extra is
     * absent.
     */
    private String sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every later step works on views it supplies.
        setContentView(R.layout.activity_releasemess);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("发布社区通告");
    }

    @Override
    protected void initData() {
        sid = getIntent().getStringExtra("SID");

        selImageList = new ArrayList<>();
        imageAdapter = new WeChatImagePicker(ReleaseMessActivity.this, selImageList, maxImgCount);
        imageAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(ReleaseMessActivity.this, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(imageAdapter);

    }
    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter reports the add tile as IMAGE_ITEM_ADD (-1); any other position is the index
        // of a chosen picture.
        switch (position) {
            // Example: with 9 allowed and 3 already chosen, the picker is limited to 6 more, so
            // the total stays at most 9.
            case IMAGE_ITEM_ADD:
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's current list and the tapped index, and runs under
                // request code 1003, which onActivityResult checks for.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                startActivityForResult(intentPreview, 1003);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker's result code tells which screen returned: RESULT_CODE_ITEMS comes from the
        // picker and RESULT_CODE_BACK from the preview. Any other code changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Newly picked pictures are appended after the ones already chosen.
                selImageList.addAll(images);
                imageAdapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == 1003) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // The preview returns the whole list after any deletions, so the selection is
                // replaced rather than merged.
                selImageList.clear();
                selImageList.addAll(images);
                imageAdapter.setImages(selImageList);
            }
        }
    }

    @OnClick(R.id.tv_submit_gold)
    public void onSubmitClick(){
        publishNotice();
    }
    /**
     * 发布社区通告（内容和压缩后的图片）
     *
     */
    private void publishNotice() {
        // Both checks use the trimmed text, and the length counts Java chars, so 300 is the cap
        // after leading and trailing spaces are stripped.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            showToast("请输入内容");
        } else if (etContent.getText().toString().trim().length() > 300) {
            showToast("内容不能超过300个字符");
        } else {
            ArrayList<File> files = new ArrayList<File> ();
            if (selImageList != null && selImageList.size() > 0) {
                for (int i = 0; i < selImageList.size(); i++) {
                    // Each picture path is compressed to a new file with CompressHelper's default
                    // settings, in selection order, and only these compressed files are uploaded.
                    files.add(CompressHelper.getDefault(getApplicationContext()).compressToFile(new File(selImageList.get(i).path)));
                }
            }
            HttpParams httpParams = new HttpParams();
            httpParams.put("createUserid", SpUtils.getUserId(mContext));
            httpParams.put("sId", sid);
            httpParams.put("mTxt", etContent.getText().toString().trim());
            // All files go under the single imageList key; with no pictures the list is simply
            // empty.
            httpParams.putFileParams("imageList", files);

            OkGo.post(Urls.ADD_CIRCLE_FRIEND)
                    .params(httpParams)
                    .execute(new StringDialogCallback(mContext) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Success is judged by the resultCode field in the JSON body, not by
                            // the HTTP status; only the string 200 counts.
                            if("200".equals(JSON.parseObject(s, ResultType.class).getResultCode())){
                                showToast("上传成功");
                                // RESULT_OK tells the calling screen that a notice was posted
                                // before this one closes.
                                setResult(Activity.RESULT_OK);
                                ActivityUtil.finishActivity(mContext);
                            }else{
                                showToast("上传失败");
                            }
                        }
                    });
        }
    }

}
