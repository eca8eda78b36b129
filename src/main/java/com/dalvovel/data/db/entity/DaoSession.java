/*
 * Holds one data-access object per entity type for a greenDAO database session. The constructor
 * copies each type's DaoConfig from the shared map, gives the copy an identity scope of the
 * requested kind, builds the DAO on that copy with this session as owner, and registers the DAO
 * under its entity class so the base session's generic entity methods can find it. clear() empties
 * each of those identity scopes, and the getters hand out the DAOs, which stay fixed for the
 * session's lifetime.
 */
package com.dalvovel.data.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    /**
     * Per-session copies of the configs; each holds the identity scope its DAO reads from, which
     * is why clear() works through these fields.
     */
    private final DaoConfig childEntityDaoConfig;
    private final DaoConfig gradeEntityDaoConfig;
    private final DaoConfig homeWorkEntityDaoConfig;
    private final DaoConfig homeWorkRedEntityDaoConfig;
    private final DaoConfig loginEntityDaoConfig;
    private final DaoConfig parentEntityDaoConfig;
    private final DaoConfig pressEntityDaoConfig;
    private final DaoConfig questionLevelEntityDaoConfig;
    private final DaoConfig questionTypeEntityDaoConfig;
    private final DaoConfig question_sourceEntityDaoConfig;
    private final DaoConfig relationShipEntityDaoConfig;
    private final DaoConfig roomEntityDaoConfig;
    private final DaoConfig schoolEntityDaoConfig;
    private final DaoConfig studySectionEntityDaoConfig;
    private final DaoConfig subjectEntityDaoConfig;

    /**
     * Built once in the constructor and never replaced, since the fields are final.
     */
    private final ChildEntityDao childEntityDao;
    private final GradeEntityDao gradeEntityDao;
    private final HomeWorkEntityDao homeWorkEntityDao;
    private final HomeWorkRedEntityDao homeWorkRedEntityDao;
    private final LoginEntityDao loginEntityDao;
    private final ParentEntityDao parentEntityDao;
    private final PressEntityDao pressEntityDao;
    private final QuestionLevelEntityDao questionLevelEntityDao;
    private final QuestionTypeEntityDao questionTypeEntityDao;
    private final Question_sourceEntityDao question_sourceEntityDao;
    private final RelationShipEntityDao relationShipEntityDao;
    private final RoomEntityDao roomEntityDao;
    private final SchoolEntityDao schoolEntityDao;
    private final StudySectionEntityDao studySectionEntityDao;
    private final SubjectEntityDao subjectEntityDao;

    /**
     * daoConfigMap must hold an entry for each of the fifteen DAO classes; a missing one makes get
     * return null and the clone call throw NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The scope is set on the clone, leaving the shared map entry untouched, so each session
        // built from the same map carries its own entity cache.
        childEntityDaoConfig = daoConfigMap.get(ChildEntityDao.class).clone();
        // With IdentityScopeType.Session, entities loaded by key are cached and repeated loads of
        // the same key return the same object; with None nothing is cached.
        childEntityDaoConfig.initIdentityScope(type);

        gradeEntityDaoConfig = daoConfigMap.get(GradeEntityDao.class).clone();
        gradeEntityDaoConfig.initIdentityScope(type);

        homeWorkEntityDaoConfig = daoConfigMap.get(HomeWorkEntityDao.class).clone();
        homeWorkEntityDaoConfig.initIdentityScope(type);

        homeWorkRedEntityDaoConfig = daoConfigMap.get(HomeWorkRedEntityDao.class).clone();
        homeWorkRedEntityDaoConfig.initIdentityScope(type);

        loginEntityDaoConfig = daoConfigMap.get(LoginEntityDao.class).clone();
        loginEntityDaoConfig.initIdentityScope(type);

        parentEntityDaoConfig = daoConfigMap.get(ParentEntityDao.class).clone();
        parentEntityDaoConfig.initIdentityScope(type);

        pressEntityDaoConfig = daoConfigMap.get(PressEntityDao.class).clone();
        pressEntityDaoConfig.initIdentityScope(type);

        questionLevelEntityDaoConfig = daoConfigMap.get(QuestionLevelEntityDao.class).clone();
        questionLevelEntityDaoConfig.initIdentityScope(type);

        questionTypeEntityDaoConfig = daoConfigMap.get(QuestionTypeEntityDao.class).clone();
        questionTypeEntityDaoConfig.initIdentityScope(type);

        question_sourceEntityDaoConfig = daoConfigMap.get(Question_sourceEntityDao.class).clone();
        question_sourceEntityDaoConfig.initIdentityScope(type);

        relationShipEntityDaoConfig = daoConfigMap.get(RelationShipEntityDao.class).clone();
        relationShipEntityDaoConfig.initIdentityScope(type);

        roomEntityDaoConfig = daoConfigMap.get(RoomEntityDao.class).clone();
        roomEntityDaoConfig.initIdentityScope(type);

        schoolEntityDaoConfig = daoConfigMap.get(SchoolEntityDao.class).clone();
        schoolEntityDaoConfig.initIdentityScope(type);

        studySectionEntityDaoConfig = daoConfigMap.get(StudySectionEntityDao.class).clone();
        studySectionEntityDaoConfig.initIdentityScope(type);

        subjectEntityDaoConfig = daoConfigMap.get(SubjectEntityDao.class).clone();
        subjectEntityDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope, because each DAO takes its scope
        // from the config passed here.
        childEntityDao = new ChildEntityDao(childEntityDaoConfig, this);
        gradeEntityDao = new GradeEntityDao(gradeEntityDaoConfig, this);
        homeWorkEntityDao = new HomeWorkEntityDao(homeWorkEntityDaoConfig, this);
        homeWorkRedEntityDao = new HomeWorkRedEntityDao(homeWorkRedEntityDaoConfig, this);
        loginEntityDao = new LoginEntityDao(loginEntityDaoConfig, this);
        parentEntityDao = new ParentEntityDao(parentEntityDaoConfig, this);
        pressEntityDao = new PressEntityDao(pressEntityDaoConfig, this);
        questionLevelEntityDao = new QuestionLevelEntityDao(questionLevelEntityDaoConfig, this);
        questionTypeEntityDao = new QuestionTypeEntityDao(questionTypeEntityDaoConfig, this);
        question_sourceEntityDao = new Question_sourceEntityDao(question_sourceEntityDaoConfig, this);
        relationShipEntityDao = new RelationShipEntityDao(relationShipEntityDaoConfig, this);
        roomEntityDao = new RoomEntityDao(roomEntityDaoConfig, this);
        schoolEntityDao = new SchoolEntityDao(schoolEntityDaoConfig, this);
        studySectionEntityDao = new StudySectionEntityDao(studySectionEntityDaoConfig, this);
        subjectEntityDao = new SubjectEntityDao(subjectEntityDaoConfig, this);

        // Maps each entity class to its DAO in the base session, whose generic insert, update,
        // delete and load methods look up the DAO by the entity's class; an entity class not
        // registered here cannot go through those methods.
        registerDao(ChildEntity.class, childEntityDao);
        registerDao(GradeEntity.class, gradeEntityDao);
        registerDao(HomeWorkEntity.class, homeWorkEntityDao);
        registerDao(HomeWorkRedEntity.class, homeWorkRedEntityDao);
        registerDao(LoginEntity.class, loginEntityDao);
        registerDao(ParentEntity.class, parentEntityDao);
        registerDao(PressEntity.class, pressEntityDao);
        registerDao(QuestionLevelEntity.class, questionLevelEntityDao);
        registerDao(QuestionTypeEntity.class, questionTypeEntityDao);
        registerDao(Question_sourceEntity.class, question_sourceEntityDao);
        registerDao(RelationShipEntity.class, relationShipEntityDao);
        registerDao(RoomEntity.class, roomEntityDao);
        registerDao(SchoolEntity.class, schoolEntityDao);
        registerDao(StudySectionEntity.class, studySectionEntityDao);
        registerDao(SubjectEntity.class, subjectEntityDao);
    }

    /**
     * Empties each DAO's entity cache so later loads read rows from the database again; stored
     * rows are not changed.
     */
    public void clear() {
        // Order does not matter here, as each call touches only its own config's cache.
        childEntityDaoConfig.clearIdentityScope();
        gradeEntityDaoConfig.clearIdentityScope();
        homeWorkEntityDaoConfig.clearIdentityScope();
        homeWorkRedEntityDaoConfig.clearIdentityScope();
        loginEntityDaoConfig.clearIdentityScope();
        parentEntityDaoConfig.clearIdentityScope();
        pressEntityDaoConfig.clearIdentityScope();
        questionLevelEntityDaoConfig.clearIdentityScope();
        questionTypeEntityDaoConfig.clearIdentityScope();
        question_sourceEntityDaoConfig.clearIdentityScope();
        relationShipEntityDaoConfig.clearIdentityScope();
        roomEntityDaoConfig.clearIdentityScope();
        schoolEntityDaoConfig.clearIdentityScope();
        studySectionEntityDaoConfig.clearIdentityScope();
        subjectEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, so all callers of this session share
     * one instance per entity type.
     */
    public ChildEntityDao getChildEntityDao() {
        return childEntityDao;
    }

    public GradeEntityDao getGradeEntityDao() {
        return gradeEntityDao;
    }

    public HomeWorkEntityDao getHomeWorkEntityDao() {
        return homeWorkEntityDao;
    }

    public HomeWorkRedEntityDao getHomeWorkRedEntityDao() {
        return homeWorkRedEntityDao;
    }

    public LoginEntityDao getLoginEntityDao() {
        return loginEntityDao;
    }

    public ParentEntityDao getParentEntityDao() {
        return parentEntityDao;
    }

    public PressEntityDao getPressEntityDao() {
        return pressEntityDao;
    }

    public QuestionLevelEntityDao getQuestionLevelEntityDao() {
        return questionLevelEntityDao;
    }

    public QuestionTypeEntityDao getQuestionTypeEntityDao() {
        return questionTypeEntityDao;
    }

    public Question_sourceEntityDao getQuestion_sourceEntityDao() {
        return question_sourceEntityDao;
    }

    public RelationShipEntityDao getRelationShipEntityDao() {
        return relationShipEntityDao;
    }

    public RoomEntityDao getRoomEntityDao() {
        return roomEntityDao;
    }

    public SchoolEntityDao getSchoolEntityDao() {
        return schoolEntityDao;
    }

    public StudySectionEntityDao getStudySectionEntityDao() {
        return studySectionEntityDao;
    }

    /**
     * Last of the fifteen accessors; adding an entity type takes a config field, a DAO field, the
     * clone, scope, construct and register steps in the constructor, a line in clear() and a
     * getter like this one.
     */
    public SubjectEntityDao getSubjectEntityDao() {
        return subjectEntityDao;
    }

}
