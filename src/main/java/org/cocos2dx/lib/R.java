package org.cocos2dx.lib;

public final class R {
    
    private R () {
    }
    
    /**
     * 字符串
     */
    public static final class string {
        
        private string () {
        }
        
        public static final int done = 0x7f0a001f;
        
        public static final int go = 0x7f0a0021;
        
        public static final int next = 0x7f0a0026;
        
        public static final int search = 0x7f0a0036;
        
        public static final int send = 0x7f0a0037;
    }
    
}
