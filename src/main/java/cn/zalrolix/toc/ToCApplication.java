package cn.zalrolix.toc;

import cn.zalrolix.lib.JApplication;
import cn.zalrolix.toc.config.UrlHost;

/**
 * 应用入口：启动时载入服务器地址，未保存过地址时使用默认设置
 */
public class ToCApplication extends JApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        UrlHost.initHost();
        if (UrlHost.getHost().isEmpty()) {
            UrlHost.setHost(getString(R.string.default_host));
        }
    }
}
