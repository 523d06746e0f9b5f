/*
 * Shared access point for the colour-card records. initDbHelp must run before any other method,
 * since it opens the "ColorBean-db" database and stores the ColorBeanDao the rest use. Each write
 * method posts FreshData(true) on the default EventBus after its database work so listeners can
 * reload. Lookups and deletes match on the COLOR_ID column, not the numeric key.
 */
package com.syvolin.xycolortool.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.syvolin.xycolortool.Bean.FreshData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 类名：ColorBeanSqlUtil
 * 类描述：数据库表操作帮助类
 */
public class ColorBeanSqlUtil {

    /**
     * Created eagerly when the class loads; the private constructor makes it the only instance.
     */
    private static final ColorBeanSqlUtil ourInstance = new ColorBeanSqlUtil();
    private ColorBeanDao mColorBeanDao;

    public static ColorBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ColorBeanSqlUtil() {

    }

    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ColorBean-db", null);//"ColorBean-db"就是数据库名字
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        // Calling initDbHelp again replaces this DAO with one from a new helper and session.
        mColorBeanDao = daoSession.getColorBeanDao();
    }

    //新增ColorBean
    public void add(ColorBean bean) {
        try {
            //使用insertOrReplace：主键已存在则替换，否则插入
            mColorBeanDao.insertOrReplace(bean);
        } catch (Exception e) {
            // Failures are only printed, so the refresh event below is still posted.
            e.printStackTrace();
        }
        EventBus.getDefault().post(new FreshData(true));
    }

    //将色卡的集合list加进去数据库
    public void addList(List<ColorBean> ColorBeanList) {
        //批量插入或更新
        mColorBeanDao.insertOrReplaceInTx(ColorBeanList);
        // addList has no catch, so a failure propagates and skips this event.
        EventBus.getDefault().post(new FreshData(true));
    }

    //删除指定色卡
    public void delByID(String id) {
        // A null id is swapped for an empty string so the equality query below still runs.
        if (id == null)
            id = "";
        ArrayList<ColorBean> ColorBeans;
        // ==》：表示后面查询出来的集合的会存在ColorBeans中
        ColorBeans = (ArrayList<ColorBean>) mColorBeanDao.queryBuilder().
                //where：设置条件;eq：值相等
                        where(ColorBeanDao.Properties.ColorID.eq(id)).list();
        // Only the first match is deleted; COLOR_ID is UNIQUE, so there is at most one.
        if (ColorBeans.size() > 0) {
            mColorBeanDao.delete(ColorBeans.get(0));
        }
        EventBus.getDefault().post(new FreshData(true));
    }

    //删除所有记录
    public void delAll() {
        try {
            // Loads every row, then deletes them together in one transaction.
            List<ColorBean> ColorBeanList = mColorBeanDao.queryBuilder().build().list();
            mColorBeanDao.deleteInTx(ColorBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().post(new FreshData(true));
    }

    //通过id识别查找指定色卡
    public ColorBean searchByID(String colorID) {
        // Null or empty colorID returns null without touching the database.
        if (TextUtils.isEmpty(colorID))
            return null;
        List<ColorBean> ColorBeans = mColorBeanDao.queryBuilder().where(ColorBeanDao.Properties.ColorID.eq(colorID)).list();
        //用于判断是否存在数据，所以返回的集合只可能有一个值
        if (ColorBeans.size() > 0) {
            return ColorBeans.get(0);
        } else {
            return null;
        }
    }

    //查询所有的色卡
    public List<ColorBean> searchAll() {
        // Ascending AUTOINCREMENT ids put rows in the order they were last inserted, since a
        // replace gets a fresh id.
        List<ColorBean> ColorBeans = mColorBeanDao.queryBuilder()
                .orderAsc(ColorBeanDao.Properties.Id).build().list();
        // Callers always receive a list, never null.
        if (ColorBeans == null) {
            ColorBeans = new ArrayList<>();
        }
        return ColorBeans;
    }


}
