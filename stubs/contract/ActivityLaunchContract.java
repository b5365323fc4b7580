package contract;

public class ActivityLaunchContract {}
