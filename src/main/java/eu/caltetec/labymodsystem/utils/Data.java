package eu.caltetec.labymodsystem.utils;

public class Data {

    /**
     * Prepended to most /laby replies.
     */
    public static String Prefix = "§b§lLaby§9§lMod §8» §7";

    /**
     * Also sent when /laby gets more than one argument.
     */
    public static String noPerm = "§c§lLalala...You dont have permissions you know?";
}
