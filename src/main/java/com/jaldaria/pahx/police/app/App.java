/*
 * Sets up process-wide singletons once when the application is created: update and analytics
 * flags, the OkGo HTTP client with debug logging and one shared timeout value for connect, read
 * and write, the shared ImagePicker set for multi-select without cropping, and the ImageLoader
 * with its default configuration, then crash reporting. It also keeps itself in a static field so
 * code that holds no Context can reach the application through getContext.
 */
package com.jaldaria.pahx.police.app;

import android.app.Application;
import android.content.Context;

import com.jaldaria.pahx.police.utils.ChooseImageLoader;
import com.jaldaria.update.utils.UpdateUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pgyersdk.crash.PgyCrashManager;
import com.umeng.analytics.MobclickAgent;

import java.util.logging.Level;

public class App extends Application {
    /**
     * Assigned only in onCreate, so getContext returns null if it is called before the Application
     * has been created.
     */
    private static Context mContext;
    private static ImagePicker imagePicker;
    /**
     * Passed to setSelectLimit, so this value, 7, is the selection cap on the shared picker
     * instance unless other code changes it later.
     */
    private int maxImgCount = 7;


    @Override
    public void onCreate() {
        super.onCreate();
        UpdateUtils.setOnlyWifi(false);
        MobclickAgent.setDebugMode(true);

        OkGo.init(this);
        OkGo.getInstance()
                .debug("OkGo", Level.INFO, true) // 是否打开调试
                .setConnectTimeout(60000)  //全局的连接超时时间
                .setReadTimeOut(60000)     //全局的读取超时时间
                .setWriteTimeOut(60000)    //全局的写入超时时间
        ;

        mContext = this;
        initImagePicker();
        initImageLoader();

        PgyCrashManager.register(this);
    }

    public static Context getContext() {
        return mContext;
    }

    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ChooseImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(false);                  //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.CIRCLE);   //裁剪框的形状
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }


    private void initImageLoader() {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
    }
}
