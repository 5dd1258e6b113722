/*
 * Empty base class that every FileStore bean type must extend.
 */
package case_.try_.public_.storage;

public class Placeholder {
    // 无任何数据
}
