/*
 * Maps the test_user_score table onto TestUserScore entities the same way, through four fields:
 * userId, userName, userCouseName and score. The private constructor creates the fields, registers
 * them in the inherited dataFields array and dataFieldMaps, and then builds the fixed statements,
 * all of them keyed on userId. getInstance returns the one shared instance. The per-entity methods
 * pick non-null fields, build an equality filter, key lists by user ID and rebuild entities from
 * column maps.
 */
package com.telmerel.data;

import com.data.access.common.CommonType;
import com.data.access.common.Utils;
import com.data.access.core.DataField;
import com.data.access.core.DataObject;
import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.data.access.statement.DeleteStatement;
import com.data.access.statement.InsertStatement;
import com.data.access.statement.SelectStatement;
import com.data.access.statement.UpdateStatement;
import com.telmerel.domain.TestUserScore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances come only from getInstance, because the constructor is private.
 */
public class TestUserScoreDataObject extends DataObject<TestUserScore>{
    private TestUserScoreDataObject(){
        super.tableName = "test_user_score";
        // userId is the only field built with true as the fourth argument, and it is what
        // primaryField returns. Every keyed statement below filters on it alone, so rows are
        // addressed by user ID only.
        this.userId = new DataField<TestUserScore, Long>("user_id",  "userId", CommonType.BIGINT, true, false, this){
            @Override
            public Long getValue(TestUserScore testUserScore) {
                return testUserScore.getUserId();
            }
            @Override
            public void setValue(TestUserScore testUserScore,Long value) {
                testUserScore.setUserId(value);
            }
        };
        this.userName = new DataField<TestUserScore, String>("user_name",  "userName", CommonType.VARCHAR, false, false, this){
            @Override
            public String getValue(TestUserScore testUserScore) {
                return testUserScore.getUserName();
            }
            @Override
            public void setValue(TestUserScore testUserScore,String value) {
                testUserScore.setUserName(value);
            }
        };
        this.userCouseName = new DataField<TestUserScore, String>("user_couse_name",  "userCouseName", CommonType.VARCHAR, false, false, this){
            @Override
            public String getValue(TestUserScore testUserScore) {
                return testUserScore.getUserCouseName();
            }
            @Override
            public void setValue(TestUserScore testUserScore,String value) {
                testUserScore.setUserCouseName(value);
            }
        };
        // score is the only INT column here, and mapToObject casts its value to Integer.
        this.score = new DataField<TestUserScore, Integer>("score",  "score", CommonType.INT, false, false, this){
            @Override
            public Integer getValue(TestUserScore testUserScore) {
                return testUserScore.getScore();
            }
            @Override
            public void setValue(TestUserScore testUserScore,Integer value) {
                testUserScore.setScore(value);
            }
        };
        // All four fields are registered before any statement is built, because the builders read
        // dataFields.
        super.dataFields = new IDataField[]{
            this.userId,
            this.userName,
            this.userCouseName,
            this.score
        };
        super.dataFieldMaps.put(userId.fieldName(), userId);
        super.dataFieldMaps.put(userName.fieldName(), userName);
        super.dataFieldMaps.put(userCouseName.fieldName(), userCouseName);
        super.dataFieldMaps.put(score.fieldName(), score);
        
        // The same updateFields list feeds all three update statements.
        List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{this.primaryField()});
        super.baseSelect = new SelectStatement(this).select(dataFields).build();
        super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
        super.baseDelete = new DeleteStatement(this).build();
        
        // Counting selects userId.count(null) rather than all fields.
        super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{userId.count(null)}).build();
        super.insertSqlStatement = new InsertStatement(this).build();
        // The statements keyed on userId.eq() and userId.in() are built with no values bound.
        super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(userId.eq()).build();
        super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(userId.in()).build();
        super.deleteSqlStatement = new DeleteStatement(this).where(userId.eq()).build();
        super.deleteByIdsSqlStatement = new DeleteStatement(this).where(userId.in()).build();
        super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(userId.eq()).build();
        super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(userId.in()).build();
    }
    private static TestUserScoreDataObject instance;
    /**
     * Lazily creates the single instance. synchronized stops two first callers from each running
     * the constructor.
     */
    public static synchronized TestUserScoreDataObject getInstance(){
        if(instance == null){
            instance = new TestUserScoreDataObject();
        }
        return instance;
    }
    // 用户ID
    public IDataField<Long> userId;
    // 用户名称
    public IDataField<String> userName;
    // 学科名称
    public IDataField<String> userCouseName;
    // 成绩
    public IDataField<Integer> score;
    public IDataField<Long> primaryField() {
        return userId;
    }
    public Class<TestUserScore> getMetaObjectClass() {
        return TestUserScore.class;
    }
    public Object newDataEntity() {
        return new TestUserScore();
    }
    @Override
    public List<IDataField> getDynamicDataFields(TestUserScore testUserScore){
        List<IDataField> dataFields = new ArrayList<IDataField>();
        if(testUserScore.getUserId() != null){
            dataFields.add(userId);
        }
        if(testUserScore.getUserName() != null){
            dataFields.add(userName);
        }
        if(testUserScore.getUserCouseName() != null){
            dataFields.add(userCouseName);
        }
        if(testUserScore.getScore() != null){
            dataFields.add(score);
        }
        return dataFields;
    }
    @Override
    public IExpression getDynamicFilter(TestUserScore testUserScore){
        // A null entity, or one whose properties are all null, yields null rather than an empty
        // filter.
        if(testUserScore == null){
            return null;
        }
        List<IExpression> expressions = new ArrayList<IExpression>();
        if(testUserScore.getUserId() != null){
            expressions.add(userId.eq(testUserScore.getUserId()));
        }
        if(testUserScore.getUserName() != null){
            expressions.add(userName.eq(testUserScore.getUserName()));
        }
        if(testUserScore.getUserCouseName() != null){
            expressions.add(userCouseName.eq(testUserScore.getUserCouseName()));
        }
        if(testUserScore.getScore() != null){
            expressions.add(score.eq(testUserScore.getScore()));
        }
        // With userId 7 and score 90 set, and() is called on userId.eq(7) with score.eq(90), and
        // that first expression is returned.
        if(expressions.size() > 0){
            IExpression filterExpression = expressions.get(0);
            for(int i=1;i<expressions.size();i++){
                filterExpression.and(expressions.get(i));
            }
            return filterExpression;
        }
        return null;
    }
    /**
     * Keys entities by user ID and drops those with a null ID. Entities sharing an ID overwrite
     * each other in list order. For example, two rows for user 1 with different course names leave
     * only the second under key 1.
     */
    public Map<Long, TestUserScore> toIdMap(List<TestUserScore> entitys){
        Map<Long, TestUserScore> idMaps = new HashMap<Long, TestUserScore>();
        for(TestUserScore entity : entitys){
            if(entity.getUserId() != null){
                idMaps.put(entity.getUserId(),entity);
            }
        }
        return idMaps;
    }
    
    @Override
    public Object getPrimaryKeyValue(TestUserScore testUserScore) {
        return testUserScore.getUserId();
    }
    @Override
    public void setPrimaryKeyValue(TestUserScore testUserScore, Object value) {
        // The value must be a Long or null, or the cast throws ClassCastException.
        testUserScore.setUserId((Long)value);
    }
    @Override
    public TestUserScore mapToObject(Map<String,Object> map) {
        Object tempValue = null;
        TestUserScore testUserScore = new TestUserScore();
        tempValue = map.get(userId.fieldName());
        if(tempValue != null){
            testUserScore.setUserId((Long)tempValue);
        }
        tempValue = map.get(userName.fieldName());
        if(tempValue != null){
            testUserScore.setUserName((String)tempValue);
        }
        tempValue = map.get(userCouseName.fieldName());
        if(tempValue != null){
            testUserScore.setUserCouseName((String)tempValue);
        }
        tempValue = map.get(score.fieldName());
        if(tempValue != null){
            testUserScore.setScore((Integer)tempValue);
        }
        return testUserScore;
    }
}
