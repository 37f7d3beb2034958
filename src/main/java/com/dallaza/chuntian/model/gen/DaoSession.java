/*
 * Builds one session's three DAOs from the config map that DaoMaster passes in, and lets callers
 * fetch the DAOs or clear their entity caches.
 */
package com.dallaza.chuntian.model.gen;

import com.dallaza.chuntian.model.Music;
import com.dallaza.chuntian.model.ReadHis;
import com.dallaza.chuntian.model.bean.ChapterInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one session (greenDAO 3.3.0's generated form). A new entity adds its config, DAO,
 * registerDao, clearIdentityScope and getter here.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig readHisDaoConfig;
    private final DaoConfig chapterInfoBeanDaoConfig;
    private final DaoConfig musicDaoConfig;

    private final ReadHisDao readHisDao;
    private final ChapterInfoBeanDao chapterInfoBeanDao;
    private final MusicDao musicDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set up next caches
        // entities for this session only. The Session scope keeps one object per key, and
        // IdentityScopeType.None keeps none.
        readHisDaoConfig = daoConfigMap.get(ReadHisDao.class).clone();
        readHisDaoConfig.initIdentityScope(type);

        chapterInfoBeanDaoConfig = daoConfigMap.get(ChapterInfoBeanDao.class).clone();
        chapterInfoBeanDaoConfig.initIdentityScope(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        // DAOs are created after their configs, since each one takes its config and this session.
        readHisDao = new ReadHisDao(readHisDaoConfig, this);
        chapterInfoBeanDao = new ChapterInfoBeanDao(chapterInfoBeanDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);

        // Registering maps each entity class to its DAO, so the session's generic entity calls
        // find the right table.
        registerDao(ReadHis.class, readHisDao);
        registerDao(ChapterInfoBean.class, chapterInfoBeanDao);
        registerDao(Music.class, musicDao);
    }

    /**
     * Empties all three identity scopes; entities loaded afterwards are read fresh from the
     * database instead of being returned from cache.
     */
    public void clear() {
        readHisDaoConfig.clearIdentityScope();
        chapterInfoBeanDaoConfig.clearIdentityScope();
        musicDaoConfig.clearIdentityScope();
    }

    public ReadHisDao getReadHisDao() {
        return readHisDao;
    }

    public ChapterInfoBeanDao getChapterInfoBeanDao() {
        return chapterInfoBeanDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }
}
