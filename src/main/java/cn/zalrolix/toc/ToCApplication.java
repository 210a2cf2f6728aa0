/*
 * The application entry point. onCreate publishes the static instance and loads the server host,
 * falling back to the default_host string resource when none is stored. It then opens toc.db
 * through MySQLiteOpenHelper and keeps a single DaoSession for the process. If the area table is
 * empty, it is seeded from the bundled system/area.json in one transaction. The icon typeface is
 * loaded from assets on first request and cached.
 */
package cn.zalrolix.toc;

import android.graphics.Typeface;

import cn.zalrolix.lib.JApplication;
import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.config.JCharsetEnum;
import cn.zalrolix.toc.config.UrlHost;
import cn.zalrolix.toc.dao.AreaDao;
import cn.zalrolix.toc.dao.DaoMaster;
import cn.zalrolix.toc.dao.DaoSession;
import cn.zalrolix.toc.dao.MySQLiteOpenHelper;
import cn.zalrolix.toc.dao.room.Area;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

/**
 * 应用入口：启动时载入服务器地址（未保存过时用默认设置）和本地数据库，首次启动时写入区域表
 */
public class ToCApplication extends JApplication {
    public static ToCApplication instance;
    private static Typeface iconFont;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UrlHost.initHost();
        if (UrlHost.getHost().isEmpty()) {
            UrlHost.setHost(getString(R.string.default_host));
        }
        // The writable database is opened synchronously here, so the app's first start waits for
        // table creation and any upgrade.
        daoSession = new DaoMaster(new MySQLiteOpenHelper(this, "toc.db", null).getWritableDb()).newSession();
        AreaDao areaDao = daoSession.getAreaDao();
        // The count is 0 only before the first successful seeding, so later starts skip the JSON
        // parse.
        if (areaDao.count() == 0) {
            try {
                areaDao.insertInTx(JSON.parseArray(JStringUtil.getStringForInputStream(
                        getAssets().open("system/area.json"), JCharsetEnum.UTF8), Area.class));
            } catch (IOException e) {
                // A failed asset read is only logged. The area table stays empty, and the next
                // launch tries again because the count is still 0.
                JLogUtil.writeLogE(e);
            }
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 图标字体
     */
    public static Typeface getIconFont() {
        // The typeface is created on the first call and the same object is returned afterwards.
        if (iconFont == null) {
            iconFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/iconfont.ttf");
        }
        return iconFont;
    }
}
