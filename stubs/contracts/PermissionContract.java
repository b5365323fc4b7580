package contracts;

public class PermissionContract {}
