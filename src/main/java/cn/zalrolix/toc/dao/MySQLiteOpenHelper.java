package cn.zalrolix.toc.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Replaces the upgrade step with stepwise migrations instead of dropping tables.
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        //重写onUpgrade方法

        //逐个版本执行升级
        if (oldVersion >= newVersion) {
            return;
        }
        // Runs one step per version in order, each step leaving version i. For example, going from
        // 1 to 3 runs steps 1 and then 2. Versions with no case pass through with no change.
        for (int i = oldVersion; i < newVersion; i++) {
            switch(i){
                //数据库结构1版本：迁移AREA表
                case 1:
                    MigrationHelper.migrate(db, AreaDao.class);
                    break;
                default:
                    break;
            }
        }
    }
}
