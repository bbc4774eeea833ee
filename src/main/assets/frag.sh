precision mediump float;
// 0 model, 2 model outside the volume, 3 plate, 1 axis lines, below 1 the volume's walls (alpha)
uniform float bProjs;
varying float vLight;

void main() {
    if (bProjs == 0.0) {
        gl_FragColor = vec4(vec3(0.2, 0.6, 0.9) * vLight, 1.0);
    } else if (bProjs == 2.0) {
        gl_FragColor = vec4(vec3(0.9, 0.2, 0.2) * vLight, 1.0);
    } else if (bProjs == 3.0) {
        gl_FragColor = vec4(0.8, 0.8, 0.8, 1.0);
    } else if (bProjs == 1.0) {
        gl_FragColor = vec4(0.3, 0.3, 0.3, 1.0);
    } else {
        gl_FragColor = vec4(0.5, 0.5, 0.5, bProjs);
    }
}
