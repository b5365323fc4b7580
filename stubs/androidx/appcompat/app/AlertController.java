package androidx.appcompat.app;

public class AlertController { public static class b_2 {} }
