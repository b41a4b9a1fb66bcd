package app.flow;

/** The link from a job to the job that started it. */
public interface ChildHandle {
    ChildJob getParent();
}
