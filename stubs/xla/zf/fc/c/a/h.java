// Stand-in for the Youmi offer SDK (not the real library): the detail of one offer as the network answers it.
package xla.zf.fc.c.a;

public class h {

    private final String description;
    private final String[] screenShotUrls;
    private final int adTaskStatus;
    private final String taskSteps;

    public h(String description, String[] screenShotUrls, int adTaskStatus, String taskSteps) {
        this.description = description;
        this.screenShotUrls = screenShotUrls;
        this.adTaskStatus = adTaskStatus;
        this.taskSteps = taskSteps;
    }

    public String getDescription() {
        return description;
    }

    public String[] getScreenShotUrls() {
        return screenShotUrls;
    }

    public int getAdTaskStatus() {
        return adTaskStatus;
    }

    public String getTaskSteps() {
        return taskSteps;
    }
}
