package app.contract;

public class RequestPermissionContract {}
