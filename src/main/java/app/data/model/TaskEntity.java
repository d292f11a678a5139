package app.data.model;

public class TaskEntity implements Cloneable{
  public long id;
  public String name;
  public String color;
  public String category;
  public String tag;
  public Integer repeatCount;
  public Integer completedCount;
  public Integer streakCount;
  public Integer skipCount;
  public Integer bonusCount;
  public Integer priority;
  public Integer reminder;

  public String description;
  public long createdTime;
  public String note;

  /**
   * The getters give defaults for null counters: repeatCount falls back to 1 and the others fall
   * back to 0. Callers therefore never unbox a null.
   */
  public Integer getRepeatCount() {
    return repeatCount == null ? 1 : repeatCount;
  }

  public Integer getCompletedCount() {
    return completedCount == null ? 0 : completedCount;
  }

  public Integer getSkipCount() {
    return skipCount == null ? 0 : skipCount;
  }

  /**
   * Field references are copied, not the objects they point to.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public Integer getStreakCount() {
    return streakCount == null ? 0 : streakCount;
  }

  public long getCreatedTime() {
    return createdTime;
  }

  public Integer getBonusCount() {
    return bonusCount == null ? 0 : bonusCount;
  }
  public Integer sortOrder;
  public String iconPath;
  public Integer weight;
  public String type;
  public String remark;
}
