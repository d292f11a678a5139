/*
 * Holds one habit task's fields, many of them nullable Integers. The count getters replace null
 * with a default: 1 for repeatCount and 0 for completed, skip, current and bonus counts, so
 * callers get numbers without null checks. clone relies on Object.clone, which works because the
 * class implements Cloneable, and copies the fields one by one so that both objects share the same
 * field objects.
 */
package app.data.model;

public class TaskEntity implements Cloneable{
  public long id;
  public String content;
  public String beginTime;
  public String category;
  public String endTime;
  public Integer repeatCount;
  public Integer completedCount;
  public Integer currentCount;
  public Integer skipCount;
  public Integer bonusCount;
  public Integer repeatUnit;
  public Integer recordCountInUnitTime;

  public String aphorism;
  public String createTime;
  public String whenInWeek;

  public Integer getRepeatCount() {
    return repeatCount == null ? 1 : repeatCount;
  }

  public Integer getCompletedCount() {
    return completedCount == null ? 0 : completedCount;
  }

  public Integer getSkipCount() {
    return skipCount == null ? 0 : skipCount;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public Integer getCurrentCount() {
    return currentCount == null ? 0 : currentCount;
  }

  public String getCreatedTime() {
    return createTime;
  }

  public Integer getBonusCount() {
    return bonusCount == null ? 0 : bonusCount;
  }
  public Integer isShowReport;
  public String noticeTimes;
  public Integer preBuiltInIndex;
  public String type;
  public String recordTimeInDay;
}
